package com.qualara.repository.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.qualara.configbrowsers.models.CredentialDefinitionTreeModel;
import com.qualara.configbrowsers.models.DomainComboBoxModel;
import com.qualara.configbrowsers.models.ServerDefinitionListModel;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryConnection;
import com.qualara.repository.client.application.jaxws.RepositoryCredentialDefinition;
import com.qualara.repository.client.application.jaxws.RepositoryCredentialDefinitionObject;
import com.qualara.repository.client.application.jaxws.RepositoryDomain;
import com.qualara.repository.client.application.jaxws.RepositoryServerDefinition;
import com.qualara.repository.client.application.jaxws.RepositoryServerDefinitionObject;
import com.qualara.repository.client.application.jaxws.ServerDefinition;
import com.qualara.repository.client.application.jaxws.CredentialDefinition;
import com.qualara.standin.repository.RepositoryServerStandIn;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job: the config-browser models over a Repository on a logged-in connection. */
class ConfigBrowserModelsTest {

    static RepositoryServerStandIn server;
    static Repository repository;

    @BeforeAll
    static void start() throws Exception {
        server = StandInServer.start(false);
        repository = new Repository(new RepositoryConnection(StandInServer.login(server, "analyst", "analyst1")));
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    static String name(Object serverDefinition) {
        return ((RepositoryServerDefinition) serverDefinition).getServerDefinition().getDefinitionName();
    }

    @Test
    void serverDefinitionsAreSortedByName() {
        ServerDefinitionListModel model = new ServerDefinitionListModel(repository);
        assertEquals("Analytics Server", name(model.get(0)));
        assertEquals("Scoring Server", name(model.get(2)));
        ServerDefinition added = new ServerDefinition();
        added.setDefinitionName("Backup Server");
        assertEquals(1, model.addServerDefinition(new RepositoryServerDefinitionObject(added)));
        assertEquals("Batch Server", name(model.get(2)));
    }

    @Test
    void credentialTreeHasDomainBranchesThenTopLevelDefinitions() throws Exception {
        CredentialDefinitionTreeModel model = new CredentialDefinitionTreeModel(repository);
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
        assertEquals("Credential Definitions", root.getUserObject());
        assertEquals(3, root.getChildCount());
        DefaultMutableTreeNode finance = (DefaultMutableTreeNode) root.getChildAt(0);
        assertEquals("Finance", ((RepositoryDomain) finance.getUserObject()).getDomain().getTitle().getValue());
        RepositoryCredentialDefinition db = (RepositoryCredentialDefinition) ((DefaultMutableTreeNode) finance.getChildAt(0)).getUserObject();
        assertEquals("f1nance", db.getCredentialDefinition().getPassword());

        CredentialDefinition definition = new CredentialDefinition();
        definition.setDefinitionName("ftp");
        model.addCredential((RepositoryDomain) finance.getUserObject(), new RepositoryCredentialDefinitionObject(definition));
        assertEquals(2, finance.getChildCount());
        RepositoryDomain marketing = (RepositoryDomain) ((DefaultMutableTreeNode) root.getChildAt(1)).getUserObject();
        model.addDomain(marketing);
        assertEquals(4, root.getChildCount());
    }

    @Test
    void nodesAddedToAnEmptyTreeAreAppendedAndReported() {
        CredentialDefinitionTreeModel model = new CredentialDefinitionTreeModel(repository);
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
        RepositoryDomain finance = (RepositoryDomain) ((DefaultMutableTreeNode) root.getChildAt(0)).getUserObject();
        while (root.getChildCount() > 0) {
            model.removeNodeFromParent((MutableTreeNode) root.getChildAt(0));
        }
        model.addDomain(finance);
        model.removeNodeFromParent((MutableTreeNode) root.getChildAt(0));

        List<Object> parents = new ArrayList<Object>();
        model.addTreeModelListener(new TreeModelListener() {
            public void treeNodesInserted(TreeModelEvent e) {
                parents.add(e.getTreePath().getLastPathComponent());
            }
            public void treeNodesChanged(TreeModelEvent e) {
            }
            public void treeNodesRemoved(TreeModelEvent e) {
            }
            public void treeStructureChanged(TreeModelEvent e) {
            }
        });
        CredentialDefinition definition = new CredentialDefinition();
        definition.setDefinitionName("ftp");
        model.addCredential(new RepositoryCredentialDefinitionObject(definition));
        DefaultMutableTreeNode inDomain = model.addCredential(finance, new RepositoryCredentialDefinitionObject(definition));
        DefaultMutableTreeNode last = model.addCredential(new RepositoryCredentialDefinitionObject(definition));
        assertEquals(2, root.getIndex(last));
        assertEquals(List.of(root, root, inDomain.getParent(), root), parents);
    }

    @Test
    void domainChoicesStartWithNone() {
        DomainComboBoxModel model = new DomainComboBoxModel(repository);
        assertEquals(3, model.getSize());
        assertEquals("None", model.getElementAt(0));
        assertEquals("Marketing", model.getElementAt(2).toString());
        JList list = new JList(model);
        for (int i = 0; i < model.getSize(); i++) {
            JLabel shown = (JLabel) model.getListCellRendererComponent(list, model.getElementAt(i), i, false, false);
            assertEquals(model.getElementAt(i).toString(), shown.getText());
        }
    }

    @Test
    void modelsFailOnARefusedLogin() {
        Repository refused = new Repository(new RepositoryConnection(StandInServer.login(server, "analyst", "wrong")));
        assertThrows(RuntimeException.class, () -> new CredentialDefinitionTreeModel(refused));
    }
}
