package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.crypto.ClientCrypto;
import com.qualara.pes.jaxws.PESBrowser;
import com.qualara.pes.jaxws.UICommandFactory;
import com.qualara.pes.util.UITask;
import com.qualara.pes.util.jaxws.ControlUtil;
import com.qualara.pes.util.jaxws.Preference;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.client.application.jaxws.RepositoryConnection;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.security.schema.jaxb.ProviderInfo;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 *  The base class for credential dialogs; i.e. dialogs that gather username, password and server
 *  URL information that is prsented to the repository in order for the user to authenticate his
 *  session with the repository.
 */
public abstract class AbstractCredentialDialog extends BaseOptionDialog implements ICredentials {
	
	private static final long serialVersionUID = 6881184355577329332L;

	// Field labels
    protected JLabel	i_usernameLabel = null;
	protected JLabel	i_passwordLabel = null;
    protected JLabel	i_privateKeyLabel = null;
    
    protected boolean isMFAEnabled = false;
    protected String privateKeyPath;

    /** The external use of this descriptor is read-only - i.e. must not be modifed */
	protected RepositoryConnectionDescriptor i_connectionDescriptor;

	/** When non-null, we are perfoming a background connection operation */
	private UITask i_connectionTask = null;
    
    /**
     * Initialised once, when the class loads, and shared by every dialog instance. It is the user
     * name sent when the provider list is fetched before login.
     */
    protected static String i_defaultUsername = RepositoryConnectionDescriptor.getDefaultUserName();


	
	public AbstractCredentialDialog(JFrame parent, ActionListener helpListener)
	{
		super(parent, UILocale.getLabel("CredentialsDialog.title"), true, OK_CANCEL_OPTION, 0, null, helpListener);
       
        i_usernameLabel = ControlUtil.createLabelFor(i_usernameField, "LoginDialog.userId");
        i_passwordLabel = ControlUtil.createLabelFor(i_passwordField, "LoginDialog.password");
        i_privateKeyLabel = ControlUtil.createLabelFor(i_privateKeyField, "LoginDialog.privateKey");
        
        getContentPane().add(getButtonPanel(),  BorderLayout.EAST);
		
	}
	
	
    /**
     * Set the basic panel for getting credential details
     * @param defaultUsername the default username to present
     * @param providerKey the provider whose details are to be retrieved
     */
    public void setCredentialPanel(String defaultUsername, String providerKey)
    {
        // Order matters. setDefaultFocus picks its target from the field contents, and
        // createCredentialPanel fills those fields, so the panel has to be built first.
        setBasePanel(createCredentialPanel(defaultUsername, providerKey));
        setOthersAtEnd();
        setDefaultFocus();
    }
        
	/**
	 * These initialisers run after the BaseOptionDialog constructor returns but before this
	 * class's constructor body. Any code reached from the super call sees them as null.
	 */
	protected JTextField     i_usernameField         = new JTextField();
	protected JPasswordField i_passwordField         = new JPasswordField();
    protected JTextField     i_privateKeyField       = new JTextField();
    protected JButton      	 i_privateKeyButton      =new JButton(UILocale.getLabel("LoginDialog.privateKeyButton"));
	
	
	/** Returns the username entered in the dialog */
	public String getUsername()
	{
		return i_usernameField.getText();
	}
    
    public boolean getIsMFAEnabled()
    {
        return isMFAEnabled;
    }
	
	protected void setUsername(String text)
	{
		i_usernameField.setText(text);
	}
    
    protected void clearPassword()
    {
        i_passwordField.setText("");
    }

    protected void clearPrivateKey()
    {
        i_privateKeyField.setText("");
    }
    
    /**
     * Returns the Password entered in the credentials dialog
     * @return a string represnting the password entered.
     */
	public String getPassword()
	{
		char[] pwd = i_passwordField.getPassword();
		return new String(pwd);
	}
    
    /**
     * return path of private key
     */
    public String getPrivateKeyPath()
    {
    	return privateKeyPath;
    }
	
	
	/**
	 * Sets the server descriptor to be used
	 * @param descriptor the descriptor to represent the concrete server.
	 */
	public void setServerDescriptor(RepositoryConnectionDescriptor descriptor)
	{
		i_connectionDescriptor = descriptor;
		
		// set some ui components that are used
		setUsername(descriptor.getUserName());
	}
	
	
	/**
	 * Returns the connection information that was entered.
	 */
	public RepositoryConnectionDescriptor getCurrentRepositoryConnectionDescriptor()
	{
		// Only the URL and the show-credentials flag come from the held descriptor. User, domain,
		// password and provider are taken from the dialog fields.
		boolean showCredentials	= i_connectionDescriptor.getShowCredentials();
		String  repositoryURL   = i_connectionDescriptor.getRepositoryURLString();
        
        String uname = getUsername();
        String encryptedPasswd = null;
        // An empty password field keeps the password already stored in the held descriptor. Typed
        // text is passed through ClientCrypto.encrypt before it goes into the new descriptor.
        if (getPassword().length() <= 0)
            encryptedPasswd = i_connectionDescriptor.getPassword();
        else
            encryptedPasswd = ClientCrypto.encrypt(getPassword());
        
        String domain = getDomain();
        ProviderInfo providerInfo = getProviderInfo(); 
        
        RepositoryConnectionDescriptor rcd = null;
        // With MFA on, the key file of the new descriptor is also copied onto the held descriptor.
        // Calling this method therefore changes i_connectionDescriptor.
        if(isMFAEnabled)
        {
    	    rcd = new RepositoryConnectionDescriptor(repositoryURL, uname, domain, encryptedPasswd, providerInfo.getProviderKey(), showCredentials, getPrivateKeyPath());
            i_connectionDescriptor.setPrivateKeyFile(rcd.getPrivateKeyFile());
        }
        else
        {
            rcd = new RepositoryConnectionDescriptor(repositoryURL, uname, domain, encryptedPasswd, providerInfo.getProviderKey(), showCredentials);
        }      
		return rcd;
        
	}
	
	/**
	 * Determine validity of the current user input displayed in the current
	 * representation of the dialog, according to the rules of the dialog.
	 * 
	 * <p>
	 * The following rules are checked:  do current username and password
	 * credentials provide content from the current repository?  If not,
	 * a modal error dialog will be displayed.
	 * </p>
	 * 
	 * @returns true if the credentials are all valid
	 */
	public boolean isDialogValid(boolean onPaste)
	{
		// If either the username or password is too short, then our input fails
		if (!isDialogInputValid())
			return false;
		
		// When pasting, the check runs on the calling thread and its verdict is returned directly.
		// Otherwise the connection runs in the background and this method always returns false.
		if(onPaste)
		{
			RepositoryConnectionDescriptor desc = getCurrentRepositoryConnectionDescriptor();
			if( RepositoryConnection.isValidDescriptor(desc) )
				return true;

			UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("LoginDialog.invalidLogin"));
			return false;
		}

		// Start connecting - we'll have to wait for the connection operation
		// to complete before knowing whether we are valid, so we defer the
		// ok..
		// create a function that is called when the connect completes to set the data.
		// then ffire off a connect.
		tryConnect(
			new PostConnectAction()
			{
				public void connected(RepositoryConnectionDescriptor descriptor)
				{
					// Called from the task's finish() only after a successful connection. The held
					// descriptor is replaced by the one the connection returned.
					setServerDescriptor(descriptor);
					
					// set up repository properties for user's preference
					if (isAsDefault())
					{
						Preference pref = PESBrowser.getPESPreferences();
						pref.saveLoginPreference(descriptor);
					}
                    // save the credential in the session
                    PESBrowser.saveCredentialSession(AbstractCredentialDialog.this);
					
					// The session is saved from this dialog while the password and key fields
					// still hold the entered values. The fields are cleared only after that.
					PESBrowser.incrementLoginCount();
                    // clear password
                    clearPassword();
                    clearPrivateKey();
                    
					// The value must be the result value of an OK operation so
					// that callers can read the result through getValue().
					setValue(JOptionPane.OK_OPTION);
					// OK_OPTION has to be set before hiding, because callers read getValue() once
					// the modal dialog closes.
					setVisible(false);
				}
				
				// no failed method - that is handled internally.
			}
		);
		
		// we haven't finished our connection, so we are invalid and OK will be handled upon
		// connection completing..
		return false;
	}
	
	/**
	 * Tries to connect using the current information input in the dialog.  The
	 * connectCompleted() method will be called with the outcome.  If the connection
	 * information does not succeed, an error dialog is shown.
	 */
	private void tryConnect(PostConnectAction connectAction)
	{
		// While a connection is still running, further attempts are dropped, so at most one task
		// exists. connectCompleted resets the field.
		if (i_connectionTask != null) // our last attempt hasn't finished
			return;		// we'll just ignore.
		
		waitHandler.startWaitCursor();
		
		// The descriptor is built here, before spawning, so work() only uses this captured value
		// and never reads dialog fields.
		final RepositoryConnectionDescriptor connInfo = getCurrentRepositoryConnectionDescriptor();
		
		// Start Background Connection Operation
		i_connectionTask =
			new UITask()
			{
				public Object work()
				{
					return RepositoryConnection.getConnectionInfo(connInfo);
				}
				
				public void finish()
				{
					connectCompleted(connectAction);
				}
			};
	
		i_connectionTask.spawn();
	}

	/**
	 * The connection has completed.  If successful, the returned object is
	 * non-null and is a serverDescriptor that is now completed.  Dispatch to the
	 * success or failure case.
	 * 
	 * @param connectAction the action to run when the connection succeeded
	 */
	private void connectCompleted(PostConnectAction connectAction)
	{
		// pull the result out and remove from internal use, so that we don't continue to hold
		// a reference to ourself.
		UITask connTask  = i_connectionTask;
		i_connectionTask = null;
		
		// When there is no task or no result, the wait cursor is ended with no error dialog and no
		// callback.
		Object result = connTask == null ? null : connTask.getResult();
		if (result == null)
		{
			waitHandler.endWaitCursor();
			return;
		}
		
		// A String result is an error message; an empty one falls back to the generic access-error
		// label. Any other non-null result is cast to a descriptor.
		if (result instanceof String) // then we failed
		{				
			String errMsg = (String)result;			
			if(errMsg == null || errMsg.equals(""))
				UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("Repository.accessError"));
			else
				UICommandFactory.getInstance().showRepositoryErrorDialog(this, errMsg);
		}
		else // was successful...
		{
			connectAction.connected( (RepositoryConnectionDescriptor)result );
		}
			
		waitHandler.endWaitCursor();
	}
	
	/** Interface for performing some action post-connection */
	protected interface PostConnectAction
	{
		public void connected(RepositoryConnectionDescriptor descriptor);
	}

	

    
} //the end of the class
