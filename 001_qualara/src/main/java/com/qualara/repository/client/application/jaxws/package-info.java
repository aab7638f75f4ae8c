/**
 * Repository client. The beans the repository's web services send (CredentialDefinition,
 * ServerDefinition) are bound by field, so a credential definition's password travels as it is
 * held: encrypted.
 */
@XmlAccessorType(XmlAccessType.FIELD)
package com.qualara.repository.client.application.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
