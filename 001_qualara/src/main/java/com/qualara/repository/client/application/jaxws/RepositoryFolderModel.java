package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.shared.ui.tree.ViewableTreeModel;

/**
 * RepositoryFolderModel is a ViewableTreeModel that supplies
 * methods for interacting with the nodes of the tree structure of
 * searchable server-side folders.
 * */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme Vendor\r\n\r\nAcme Vendor Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Vendor 2000, 2025\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Vendor.\r\n\r\n")
public interface RepositoryFolderModel extends ViewableTreeModel
{
}
