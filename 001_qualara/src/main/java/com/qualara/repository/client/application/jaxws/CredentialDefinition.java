package com.qualara.repository.client.application.jaxws;

import com.qualara.crypto.server.ServerCrypto;
import com.qualara.repository.Copyright;


@Copyright(
	"\r\n" +
	"\r\n" +
	"Licensed Materials - Property of IBM\r\n" +
	"\r\n" +
	"IBM SPSS Products: Collaboration and Deployment Services\r\n" +
	"\r\n" +
	"© Copyright IBM Corp. 2000, 2025\r\n" +
	"\r\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
	"Schedule Contract with IBM Corp.\r\n" +
	"\r\n"
)
public class CredentialDefinition {

	private String userName = null;
	/**
	 * Held as supplied. getPassword() decrypts it on every read.
	 */
	private String password = null;
	private String definitionName = null;
	private String definitionPath = null;

	public CredentialDefinition() {
		super();
	}
	/**
	 * @return the definitionName
	 */
	public String getDefinitionName() {
		return definitionName;
	}
	/**
	 * @param definitionName the definitionName to set
	 */
	public void setDefinitionName(String definitionName) {
		this.definitionName = definitionName;
	}


	/**
	 * @return the definitionPath
	 */
	public String getDefinitionPath() {
		return definitionPath;
	}
	/**
	 * @param definitionPath the definitionPath to set
	 */
	public void setDefinitionPath(String definitionPath) {
		this.definitionPath = definitionPath;
	}
	/**
	 * @return String - the decrypted user password.
	 */
	public String getPassword() {
		// Decrypts the stored value on each call, so setPassword must be given the encrypted form.
		return ServerCrypto.decrypt(password);
	}

	/**
	 * @param pw - the user password.
	 */
	public void setPassword(String pw) {
		this.password = pw;
	}

	/**
	 * @return String - the user name.
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param name - the user name to set.
	 */
	public void setUserName(String name) {
		this.userName = name;
	}

	/**
	* Compares 2 credentials for equality based on definition name.
	*/
	public boolean equals(Object that) {

	   if(this == that) {
		   return true;
	   }

	   // Equality uses only the definition name, so two definitions with different users or
	   // passwords but the same name are equal.
	   if (that == null || !(that instanceof CredentialDefinition)) {
		   return false;
	   }

	   // definitionName must be set before equals, hashCode or use in hash-based collections.
	   return this.getDefinitionName().equals(((CredentialDefinition)that).getDefinitionName());

	}

	/**
	 * Return the hash code associated with the object.
	 */
	public int hashCode() {
	   // Kept consistent with equals by hashing only the definition name.
	   return getDefinitionName().hashCode();
	}

	/**
	 * Return a displayable string for the credential.
	 * @return the definition name.
	 */
	public String toString() {
	   // Returns null when no definition name has been set.
	   return getDefinitionName();
	}

	/**
	 * Create a copy of this object.</p>
	 *
	 * @return the new object cloned from 'this' object.</p>
	 */
	public CredentialDefinition cloneMe() {
		// definitionPath is not copied, so the clone's path is null.
		CredentialDefinition clone = new CredentialDefinition();
		clone.setUserName(this.getUserName());
		clone.setDefinitionName(this.getDefinitionName());
		// Copies the stored field rather than getPassword(), so the clone keeps the same encrypted
		// value instead of a decrypted one.
		clone.setPassword(password);
		return clone;
	}

}
