package com.qualara.configbrowsers.models;

import com.qualara.configbrowsers.resources.CredentialDefinitionResources;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryCredentialDefinition;
import com.qualara.repository.client.application.jaxws.RepositoryDomain;

import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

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
public class CredentialDefinitionTreeModel extends DefaultTreeModel {
    
    /**
     * construct the tree model from the given repository
     */
    public CredentialDefinitionTreeModel(Repository repository) {
        // The root is created without a user object so that getRoot() can be used to set its
        // localized label below.
        super(new DefaultMutableTreeNode());
        DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) getRoot();
        // A null locale falls back to the default locale, but only if this is the first call to
        // the resources singleton.
        rootNode.setUserObject(CredentialDefinitionResources.getInstance(null).getText("credential.definitions"));
        try {
            // All domain branches are added before any top-level credential definition, so domain
            // nodes come first among the root's children.
            List domains = repository.getDomains();
            Iterator iter = domains.iterator();
            while (iter.hasNext()) {
                // Each element is cast without a check, so getDomains must return only
                // RepositoryDomain objects.
                RepositoryDomain domain = (RepositoryDomain) iter.next();
                rootNode.add(createDomainBranch(domain));
            }
            List creds = repository.getCredentialDefinitions();
            Iterator credIter = creds.iterator();
            while (credIter.hasNext()) {
                rootNode.add(new DefaultMutableTreeNode(credIter.next()));
            }
        } catch (RepositoryServerException e) {
            // The checked repository failure is rethrown unchecked, with e as its cause, so the
            // constructor declares no exceptions.
            throw new RuntimeException("A fatal error occurred while attempting to initialize this TreeModel.", e);
        }
    }
    
    /**
     * adds a <code>RepositoryDomain</code> to the tree
     * @param domain <i>RepositoryDomain</i> to add to the tree
     * @return <i>DefaultMutableTreeNode</i> of the domain that was added
     */
    public DefaultMutableTreeNode addDomain(RepositoryDomain domain) {
        DefaultMutableTreeNode toReturn  = new DefaultMutableTreeNode(domain);
        // insertNodeInto, unlike add, notifies listeners. Index 1 puts the domain second under the
        // root, or first when the root has no children yet.
        insertNodeInto(toReturn, (MutableTreeNode) getRoot(), Math.min(1, ((DefaultMutableTreeNode) getRoot()).getChildCount()));
        return toReturn;
    }
    
    /**
     * adds a <code>RepositoryCredentialDefinition</code> to the tree
     * @param repCredDef <i>RepositoryCredentialDefinition</i> to add to the tree
     * @return <i>DefaultMutableTreeNode</i> of the credential definition that was added.
     */
    public DefaultMutableTreeNode addCredential(RepositoryCredentialDefinition repCredDef) {
        DefaultMutableTreeNode toReturn = new DefaultMutableTreeNode(repCredDef);
        // The new node is appended after the current last child of the root.
        insertNodeInto(toReturn, (MutableTreeNode) getRoot(), ((DefaultMutableTreeNode) getRoot()).getChildCount());
        return toReturn;
    }
    
    /**
     * Adds the credential under the domain branch whose title matches. A null domain adds it at
     * the top level instead.
     */
    public DefaultMutableTreeNode addCredential(RepositoryDomain domain, RepositoryCredentialDefinition repCredDef) {
        if (domain == null) return addCredential(repCredDef);
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();
        DefaultMutableTreeNode domainBranch = null;
        //find the domain branch
        for (int i=0; i<root.getChildCount(); i++) {
            DefaultMutableTreeNode current = (DefaultMutableTreeNode) root.getChildAt(i);
            if (current.getUserObject() instanceof RepositoryDomain) {
                RepositoryDomain nodeDomain = (RepositoryDomain) current.getUserObject();
                // Branches are matched by title value, not by identity, so a different
                // RepositoryDomain object with the same title finds the existing branch.
                if (nodeDomain.getDomain().getTitle().getValue().equals(domain.getDomain().getTitle().getValue())) {
                    domainBranch = current;
                    break;
                }
            }
        }
        // If no branch matches, a new one is appended as the last child of the root.
        if (domainBranch == null) {
            domainBranch = new DefaultMutableTreeNode(domain);
            insertNodeInto(domainBranch, root, root.getChildCount());
        }
        DefaultMutableTreeNode toReturn = new DefaultMutableTreeNode(repCredDef);
        // The credential is appended after the branch's existing children.
        insertNodeInto(toReturn, domainBranch, domainBranch.getChildCount());
        return toReturn;
    }
    
    /**
     * creates a MutableTreeNode containing the credential definitions associated with the given <code>RepositoryDomain</code>
     * @param domain <i>RepositoryDomain</i> to use in generating the branch
     * @return <i>MutableTreeNode</i> representation of the branch
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerConnectionFailedException
     */
    private MutableTreeNode createDomainBranch(RepositoryDomain domain) throws RepositoryServerErrorException, 
                                                                              RepositoryServerConnectionFailedException {
        // Credential definitions are fetched separately for each domain. A server failure here
        // aborts the whole constructor.
        DefaultMutableTreeNode domainNode = new DefaultMutableTreeNode(domain);
        Iterator iter = domain.getCredentialDefinitions().iterator();
        while (iter.hasNext())
            domainNode.add(new DefaultMutableTreeNode(iter.next()));
        return domainNode;
    }
}
