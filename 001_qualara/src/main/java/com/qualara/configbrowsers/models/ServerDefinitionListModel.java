package com.qualara.configbrowsers.models;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryServerDefinition;
import com.qualara.repository.client.application.jaxws.ServerType;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;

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
public class ServerDefinitionListModel extends DefaultListModel {
        
	/**
	 * Only CLEMENTINE server definitions are loaded. A fetch failure is rethrown unchecked,
	 * with its cause.
	 */
	public ServerDefinitionListModel(Repository repository) {
		List repServDefs = null;
		try {
			repServDefs = repository.getServerDefinitions(ServerType.CLEMENTINE);
		} catch (RepositoryServerException e) {
			throw new RuntimeException("An error occurred building the ServerDefinitionListModel.", e);
		}
		// Sorting establishes the ascending name order that addServerDefinition relies on to keep
		// the list ordered.
		Collections.sort(repServDefs, DEFINITION_NAME_COMPARATOR);
		Iterator iter = repServDefs.iterator();
		while (iter.hasNext())
			addElement(iter.next());
	}

	/**
	 * used to add a repository server definition. This method is responsible for preserving alphabetical order
	 * in the resulting list
	 * @param repServerDefinition <code>RepositoryServerDefinition</code> that will be inserted into the ListModel
	 * @return index that the server definition was inserted
	 */
	public int addServerDefinition(RepositoryServerDefinition repServerDefinition) {
		// -1 means no element with an equal or greater name has been found yet.
		int index = -1;
		for (int i=0; i<size(); i++) {
			RepositoryServerDefinition curr = (RepositoryServerDefinition) get(i);
			// Using <= 0 inserts before the first equal or greater name, so a duplicate goes ahead
			// of the existing entries. For example, with names [a, c], adding b returns 1 and
			// adding d is appended at 2.
			if (DEFINITION_NAME_COMPARATOR.compare(repServerDefinition, curr) <= 0) {
				add(i, repServerDefinition);
				index = i;
				break;
			}
		}
		if (index == -1) {
			addElement(repServerDefinition);
			index = size() - 1;
		}
		return index;
	}
	
	/**
	 * Uses String.compareTo on definition names, which is case-sensitive, so "Zeta" sorts before
	 * "alpha". A null definition name throws.
	 */
	public static final Comparator DEFINITION_NAME_COMPARATOR = new Comparator() {	
		@Override
		public int compare(Object first, Object second) {
			RepositoryServerDefinition one = (RepositoryServerDefinition) first;
			RepositoryServerDefinition two = (RepositoryServerDefinition) second;
			return one.getServerDefinition().getDefinitionName().compareTo(two.getServerDefinition().getDefinitionName());
		}
	};
}
