/*
 * Fetches the repository's domains once, at construction, and lists them in a combo box model
 * behind a localized "none" entry. The same object also renders its own entries, so it can be set
 * as both the model and the renderer of one combo box. Rendering reuses a shared default renderer
 * and changes only the label text of domain entries.
 */
package com.qualara.configbrowsers.models;

import com.qualara.configbrowsers.resources.AddCredentialDefinitionResources;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryDomain;

import java.awt.Component;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

@Copyright("\r\n\r\n" +
		   "Licensed Materials - Property of IBM\r\n" +
		   "\r\n" +
		   "IBM SPSS Products: Collaboration and Deployment Services\r\n" +
		   "\r\n" +
		   "© Copyright IBM Corp. 2000, 2025\r\n" +
		   "\r\n" +
		   "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
		   "Schedule Contract with IBM Corp.\r\n" +
		   "\r\n")
public class DomainComboBoxModel extends DefaultComboBoxModel implements ListCellRenderer {

	/**
	 * Shared by every instance: each call reconfigures and returns the same label, which works
	 * because a Swing renderer only paints one cell at a time.
	 */
	private static final ListCellRenderer BASE_RENDERER = new DefaultListCellRenderer();
	
	/**
	 * A failure to fetch domains is rethrown unchecked, with its cause.
	 */
	public DomainComboBoxModel(Repository repository) {
		// Starts as null so it is definitely assigned after the try; the catch always throws, so
		// the loop below never runs without a fetched list.
		List domains = null;
		try {
			domains = repository.getDomains();
		} catch (RepositoryServerException e) {
			throw new RuntimeException("An error occurred attempting to connect to repository to retrieve domains.", e);
		}
		// Added first, so "none" sits at index 0 and, because DefaultComboBoxModel selects the
		// first element added to an empty model, it starts selected.
		addElement(AddCredentialDefinitionResources.getInstance(null).getText("none"));
		Iterator iter = domains.iterator();
		while (iter.hasNext())
			addElement(iter.next());
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// A repository domain shows its title value; the "none" entry shows as it is.
		JLabel label = (JLabel) BASE_RENDERER.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// The cast above holds because DefaultListCellRenderer is a JLabel.
		if (value instanceof RepositoryDomain)
			label.setText(((RepositoryDomain) value).getDomain().getTitle().getValue());
		return label;
	}

}
