package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.DebugWindow;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.jaxws.ControlUtil;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.jaxws.RepositoryConnection;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.security.schema.jaxb.ProviderInfo;
import com.qualara.security.ws.jaxws.ProviderInformation;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 *  The credential dialog for the PES client.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Sample Vendor\r\n\r\nSample Vendor Products: Teamwork Suite\r\n\r\n\u00a9 Copyright Sample Vendor Corp. 2000, 2025\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Sample Vendor Corp.\r\n\r\n")
public class CredentialDialog extends AbstractCredentialDialog 
{
    /**
     * Holds ProviderInfoWrapper items, so the combo shows each provider's name through toString().
     */
    private DefaultComboBoxModel  i_providerPickerModel   = new DefaultComboBoxModel ();
    private JComboBox             i_providerField         = null;
    private JTextField            i_domainField           = new JTextField();

    /**
     * Server of the last provider load. A port of 0 means nothing has been loaded yet.
     */
    private String                i_old_hostname      = null;
    private int                   i_old_port          = 0;
    private boolean               i_old_ssl           = false;
    
    /**
     *  Checkbox to control whether the credential information selected is used
     *  for future logins, or serves as a temporary value.
     */
    private JCheckBox        	  i_setAsDefault			= new JCheckBox(UILocale.getLabel("LoginDialog.setAsDefault"));

        
     
	private static final long serialVersionUID = 9055951021923462355L;

    public CredentialDialog(JFrame parent, ActionListener helpListener)
    {
    	super(parent, helpListener);
    	
		// disable the paste button by default - enable it only when the state
		// of the game shows some context has been put in that makes pasting valid.
		getButtonPanel().setEnabledForOkPaste(false);
    }

    public String getDialogHelpID()
	{
		return "idh_webhelp_pes_credentials";
	}

	public int getHelpID()
	{
		return 9247;
	}

    /**
     * Create the internal credential panel
     * @param defaultUsername the default username to present
     * @param providerKey the provider whose details are to be retrieved
     * @return the credential panel
     */
    @Override
  	public JPanel createCredentialPanel(String defaultUsername, String providerKey)
  	{
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout()); 

  	    i_setAsDefault.setMnemonic(UILocale.getAccessKey("LoginDialog.setAsDefault").intValue());
  	   
	    // Implement the enable/disable update behavior
		KeyListener handler =
			new KeyAdapter()
			{
				// keyReleased is used so that the field text already includes the typed key when
				// OK/Paste is re-evaluated.
				public void keyReleased(KeyEvent e)
				{
					updateEnableStateForOkPaste();
				}
			};
        i_usernameField.addKeyListener(handler);
        i_passwordField.addKeyListener(handler);
        
        // setText does not fire key events, so the button state is recomputed explicitly at the
        // end of this method.
        setUsername(defaultUsername);
        
        
        i_providerField = new JComboBox(i_providerPickerModel);
        i_providerField.setEditable(false);
        i_providerField.addActionListener(
			new ActionListener()
            {
            	public void actionPerformed(ActionEvent e)
				{
					updateEnableStateForOkPaste();
				}
            }
        );
        JLabel providerLabel = ControlUtil.createLabelFor(i_providerField, "LoginDialog.provider");
        
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.HORIZONTAL;
        LayoutHelper.addUsingGBL(panel, i_usernameLabel, gbc, 0, 2, 1, 1, GridBagConstraints.WEST,new Insets(10,10,10,0));
        LayoutHelper.addUsingGBL(panel, i_usernameField, gbc, 1, 2, 2, 1, GridBagConstraints.WEST,new Insets(10,5,10,10));
        LayoutHelper.addUsingGBL(panel, i_passwordLabel, gbc, 0, 3, 1, 1, GridBagConstraints.WEST,new Insets(10,10,10,0));
        LayoutHelper.addUsingGBL(panel, i_passwordField, gbc, 1, 3, 2, 1, GridBagConstraints.WEST,new Insets(10,5,10,10));
        LayoutHelper.addUsingGBL(panel, providerLabel,   gbc, 0, 4, 1, 1, GridBagConstraints.WEST,new Insets(10,10,10,0));
        LayoutHelper.addUsingGBL(panel, i_providerField, gbc, 1, 4, 2, 1, GridBagConstraints.WEST,new Insets(10,5,10,10));
        
        // Reads i_connectionDescriptor, so a descriptor must be set before the panel is built.
        // Only the exact lowercase string "true" enables MFA.
        if(i_connectionDescriptor.getIsMFAEnabled().equals("true"))
        {
        	isMFAEnabled = true;
    	    i_privateKeyField.addKeyListener(handler);

	        // Rows 2–4 hold user, password and provider, and row 5 holds the key. Set-as-default
	        // goes to row 7 with a key row and to row 6 without one.
	        LayoutHelper.addUsingGBL(panel, i_privateKeyLabel, gbc, 0, 5, 1, 1, GridBagConstraints.WEST,new Insets(10,10,10,0));
	        LayoutHelper.addUsingGBL(panel, i_privateKeyField, gbc, 1, 5, 1, 1, GridBagConstraints.WEST,new Insets(10,5,10,10));
	        LayoutHelper.addUsingGBL(panel,i_privateKeyButton, gbc, 2, 5, 1, 1, GridBagConstraints.WEST,new Insets(10,5,10,10));
	
            i_privateKeyButton.addActionListener( 
				   new ActionListener()
				   {
					   public void actionPerformed(ActionEvent e)
					   {
						   openFileDialog();
					   }
				   }
			   );
	        
            LayoutHelper.addUsingGBL(panel, i_setAsDefault,   gbc, 0, 7, 2, 1, GridBagConstraints.WEST,new Insets(0,10,10,0));
        }
        else
        {
            LayoutHelper.addUsingGBL(panel, i_setAsDefault,   gbc, 0, 6, 2, 1, GridBagConstraints.WEST,new Insets(0,10,10,0));
        }
        
        updateProvidersInfo(providerKey);
        // Runs after the providers are loaded, because selecting a provider fires the combo
        // listener as well.
        updateEnableStateForOkPaste();
                
        return panel;
    }

    public void openFileDialog()
    {
        // This frame is never shown; it only serves as the parent of the chooser, and is disposed
        // once the chooser closes.
        JFrame        frame   = new JFrame(UILocale.getLabel("LoginDialog.privateKeyFileChooser"));

        JFileChooser  chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("KEYSTORE FILE(.key)", "key"));
        int result = chooser.showOpenDialog(frame);
        frame.dispose();
        // A cancelled chooser changes nothing, even when a file was highlighted.
        File file = (result == JFileChooser.APPROVE_OPTION) ? chooser.getSelectedFile() : null;
        // privateKeyPath changes only when an existing regular file is chosen, whereas the text
        // field shows any chosen path. Typing in the field does not change getPrivateKeyPath().
        if(null!=file && file.isFile())
        {
        	privateKeyPath = file.getPath();
        }
        if(null!=file)
        {
        	i_privateKeyField.setText(file.getPath());
        }
    }
    
    /**
     * Update the credential panel values.
     */
    public void updateCredentialPanel(String defaultUsername, String providerKey)
    {
        updateProvidersInfo(providerKey);
    }
    
	
	public String getDomain()
	{
		return i_domainField.getText();
	}
	
	public void setDomain(String text)
	{
		i_domainField.setText(text);
	}

	public ProviderInfo getProviderInfo()
	{
		ProviderInfoWrapper providerWrapper = 
			(ProviderInfoWrapper)i_providerPickerModel.getSelectedItem();
		if( providerWrapper != null)
			return providerWrapper.getProviderInfo();
		return null;
	}
	
	private void setProviderInfo(ProviderInfo providerInfo)
	{
		if( providerInfo != null )
			i_providerPickerModel.setSelectedItem(new ProviderInfoWrapper(providerInfo));
	}
	
	
	public boolean isAsDefault ()
	{
		return i_setAsDefault.isSelected();
	}
	
	
	/**
	 * Set the connection descriptor for the dialog
	 * @param descriptor the descriptor from which to retrieve the user's connection properties
	 */
	public void setConnectionDescriptor(RepositoryConnectionDescriptor descriptor)
	{
		i_connectionDescriptor = descriptor;
		
        // set some ui components that are used
		setDomain(descriptor.getDomainName());
		setUsername(descriptor.getUserName());
		setProviderInfo(descriptor.getProviderInfo());
		clearPassword();
        clearPrivateKey();
}
	
	
	/**
	 * Returns a boolean indicating whether or not the credential panel's input is valid.
	 * @return true if the credential information input is comemnsurate with a desire to connect.
	 */
	public boolean isDialogInputValid()
	{
		// Only user name and password are required; an empty private key field still counts as
		// valid.
		return i_usernameField.getText().length() > 0 &&
			i_passwordField.getPassword().length > 0;
	}
	
	
	/**
	 * Sets the keyboard focus onto the correct field on the dialog
	 */
	public void setDefaultFocus()
	{		
		// Focus goes to the user name field when it is empty, and to the password field otherwise.
		JComponent target = i_passwordField;
		
		if (i_usernameField.getText().length() == 0)
			target = i_usernameField;
		else if (i_passwordField.getPassword().length == 0)
			target = i_passwordField;

		target.requestFocus();
	}
	
    
	protected void setUsername(String text)
	{
		i_usernameField.setText(text);
	}
	
    /** Load the provider list from the server of the current descriptor */
    private void updateProvidersInfo(String providerKey)
	{
    	String serverName = i_connectionDescriptor.getHostName();
		int    port       = i_connectionDescriptor.getPortNumber();
		boolean useSSL    = i_connectionDescriptor.getUseSSL();
        String  repositoryURL   = i_connectionDescriptor.getRepositoryURLString();
		        
        // Without a host or a positive port, the current list is kept and no network call is made.
        if (serverName.length() <= 0 || port <=0)
            return;
        
        // make sure the provider key exists
        if (providerKey == null || providerKey.length() < 1)
            providerKey = "c0";
	        
		// if our result is already like us, don't change the list; only select the provider of the key.
		if (i_old_hostname != null && i_old_hostname.equals(serverName) &&
		    i_old_port > 0 && i_old_port == port &&
		    i_old_ssl == useSSL)
		{
		    for (int i = 0; i < i_providerPickerModel.getSize(); i++)
		        if (((ProviderInfoWrapper)i_providerPickerModel.getElementAt(i)).getProviderInfo().getProviderKey().equals(providerKey))
		            i_providerPickerModel.setSelectedItem(i_providerPickerModel.getElementAt(i));
		    return;
		}
		
		// The cache is updated before the fetch. A load that throws clears it again, so the same
		// server is tried again next time.
		i_old_hostname = serverName;
		i_old_port     = port;
		i_old_ssl      = useSSL;
        
        // The list is emptied first, so an unreachable server or a failure leaves it empty or
        // partly filled.
        i_providerPickerModel.removeAllElements();
        try
        {
        	waitHandler.startWaitCursor();
            // get provider lists
            // first, check that the server can be reached over the network
        	 
			if(isReachable(serverName, port))
			{
				// The descriptor carries the default user name and null for the other two
				// arguments, because it is used only to query the provider list.
				RepositoryConnectionDescriptor rcd = new RepositoryConnectionDescriptor(repositoryURL, i_defaultUsername, null, null);
	            RepositoryConnection rc = new RepositoryConnection(rcd);
	            ProviderInformation pi = rc.getProviderInformation();
	            
	            // from server
	            List<ProviderInfo> infos = pi.getProviders();
	            for (ProviderInfo info : infos)
	            {
	                i_providerPickerModel.addElement(new ProviderInfoWrapper(info));
	                // The last provider whose key matches is selected. If none matches,
	                // DefaultComboBoxModel keeps the first added element selected.
	                if (info.getProviderKey().equals(providerKey))
	                    i_providerPickerModel.setSelectedItem(new ProviderInfoWrapper(info));
	            }
			}
            
            if (getBasePanel() != null)
                setBasePanel(getBasePanel());
        }
        catch (Exception ex)
        {
			// the provider list is left as far as it was filled
			DebugWindow.println("The providers could not be loaded: " + ex); //$NON-NLS-1$
			i_old_hostname = null;
            return;
        }
		finally
        {
        	waitHandler.endWaitCursor();
        }
    }
	
	private void updateEnableStateForOkPaste()
	{
		// Same rule as isDialogInputValid: both user name and password must be non-empty.
		getButtonPanel().setEnabledForOkPaste(getUsername().length() > 0 && getPassword().length() > 0);
	}

	private static boolean isReachable(String hostName, int portNumber) {
		boolean isReachable = false;
		try {
			(new Socket(hostName, portNumber)).close();
			isReachable = true;
		} catch (IOException e) {
			isReachable = false;
		} catch (NumberFormatException e) {
			isReachable = false;
		}
		return isReachable;
	}
	
	class ProviderInfoWrapper
	{
		private ProviderInfo	fInfo		= null;
		
		public ProviderInfoWrapper(ProviderInfo providerInfo)
		{
			fInfo	= providerInfo;
		}
		public ProviderInfo getProviderInfo()
		{
			return fInfo;
		}
		
		public String toString()
		{
			// toString() supplies the text shown in the combo; a null ProviderInfo displays as
			// null.
			return fInfo == null ? null : fInfo.getProviderName();
		}
	}
	
	public void updateCredentialDialogStatus()
	{
		this.updateEnableStateForOkPaste();
	}
}
