/*
 * Modal dialog that lists file versions for the user to pick, with OK, Continue and Cancel
 * buttons. The constructor adds the button panel and then builds the versions panel. initialise
 * registers a selection listener before it fills the list and preselects the given version, so
 * selection changes made while filling can reach the listener. The listener and isDialogValid both
 * apply the same rule: at least one version must be selected.
 */
package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.ui.component.jaxws.FileVersionsPanel;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog to show all possible versions of a file that
 * can be selected by the user to edit.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Sample Vendor\r\n\r\nSample Vendor Products: Teamwork Suite\r\n\r\n\u00a9 Copyright Sample Vendor Corp. 2000, 2025\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Sample Vendor Corp.\r\n\r\n")
public class FileVersionSelectionDialog extends BaseOptionDialog
{

	private FileVersionsPanel versionSelectorPanel;
		
	public FileVersionSelectionDialog( Dialog dialog, List fileVersions,
									   RepositoryFileVersion version, boolean multiSelect, ActionListener outHelpListener)
	{
		super(dialog, UILocale.getLabel("FileVersionSelectionDialog.title"), true,
			  OK_CONTINUE_CANCEL_OPTION, 0, null, outHelpListener);

		getContentPane().add(getButtonPanel(), BorderLayout.EAST);
		
		initialise(fileVersions, version, multiSelect);
		
		// focus the continue button while no version has been chosen yet
		getButtonPanel().getContinueButton().requestFocus();
		setOthersAtEnd();
	}

	private void initialise(List fileVersions, RepositoryFileVersion version, boolean multiSelect)
	{
		this.versionSelectorPanel = new FileVersionsPanel(multiSelect, false, null);
		setBasePanel(versionSelectorPanel);
		
		// The listener's constructor disables OK at once (default false), so OK stays off until a
		// finished selection event reports at least one chosen version.
		OKEnabledSelectionListener listener =
			new OKEnabledSelectionListener(false)
			{
				protected boolean shouldEnable()
				{
					return versionSelectorPanel.getSelectedFileVersionCount() > 0;
				}
			};
		versionSelectorPanel.addVersionSelectListener( listener );
		
		versionSelectorPanel.setFileVersionList(fileVersions);
		versionSelectorPanel.selectFileVersion(version);
	}
	
	public RepositoryFileVersion getSelectedFileVersion()
	{
		return versionSelectorPanel.getSelectedFileVersion();
	}

	public List getSelectedFileVersions()
	{
		return versionSelectorPanel.getSelectedFileVersions();
	}

	public boolean isDialogValid()
	{
		// Matches shouldEnable, so OK is accepted only with one or more versions selected; with
		// zero selected this returns false.
		return versionSelectorPanel.getSelectedFileVersionCount() > 0;
	}
	
	/**
	 * Inner rather than static, because it reaches the enclosing dialog's button panel to switch
	 * the OK button.
	 */
	protected abstract class OKEnabledSelectionListener implements ListSelectionListener
	{
		public OKEnabledSelectionListener(boolean defaultState)
		{
			getButtonPanel().getOkButton().setEnabled(defaultState);
		}

		private void refresh()
		{
			getButtonPanel().getOkButton().setEnabled( shouldEnable() );
		}
		
		protected abstract boolean shouldEnable();
		
		public void valueChanged(ListSelectionEvent e)
		{
			// Events with getValueIsAdjusting true arrive in the middle of a gesture such as a
			// mouse drag; only the final event updates the button.
			if(!e.getValueIsAdjusting())
				refresh();
		}
	}

	public int getHelpID()
	{
		return 9243;
	}
	
	public String getDialogHelpID()
	{
		return "idh_webhelp_pes_versionselection";
	}
}
