package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.security.schema.jaxb.ProviderInfo;

import javax.swing.JPanel;

/**
 * What a credential dialog gathers: user, password, domain and security provider.
 */
public interface ICredentials {

    /** Builds the panel of credential fields. */
    public JPanel createCredentialPanel(String defaultUsername, String providerKey);

    public String getDomain();

    public ProviderInfo getProviderInfo();

    /** @return true when the credentials are to be kept for later logins */
    public boolean isAsDefault();

    /** @return true when enough was entered to try a login */
    public boolean isDialogInputValid();

    public void setDefaultFocus();
}
