package com.qualara.pes.ui.component.jaxws;

import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/**
 * Lists the versions of a repository file in a table (version, label, created by, date) and lets
 * the user select one, or several when multiSelect is set.
 */
public class FileVersionsPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private static final String[] COLUMNS = {
        "FileVersionsPanel.version", "FileVersionsPanel.label", "FileVersionsPanel.createdBy", "FileVersionsPanel.date"
    };

    private final List<RepositoryFileVersion> versions = new ArrayList<RepositoryFileVersion>();
    private final VersionTableModel model = new VersionTableModel();
    private final JTable table = new JTable(model);

    /**
     * @param multiSelect whether several versions can be selected
     * @param sortable whether a click on a column header sorts by it
     * @param accessory a component shown above the table, or null
     */
    public FileVersionsPanel(boolean multiSelect, boolean sortable, JComponent accessory) {
        super(new BorderLayout());
        table.setSelectionMode(multiSelect ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
        table.setAutoCreateRowSorter(sortable);
        if (accessory != null) {
            add(accessory, BorderLayout.NORTH);
        }
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public void addVersionSelectListener(ListSelectionListener listener) {
        table.getSelectionModel().addListSelectionListener(listener);
    }

    /** Shows the versions of the list, in its order, with nothing selected. */
    public void setFileVersionList(List fileVersions) {
        versions.clear();
        for (Object version : fileVersions) {
            versions.add((RepositoryFileVersion) version);
        }
        model.fireTableDataChanged();
    }

    /** Selects the version; a null or unlisted version leaves the selection as it is. */
    public void selectFileVersion(RepositoryFileVersion version) {
        int index = versions.indexOf(version);
        if (index >= 0) {
            int row = table.convertRowIndexToView(index);
            table.setRowSelectionInterval(row, row);
        }
    }

    /** @return the first selected version, or null */
    public RepositoryFileVersion getSelectedFileVersion() {
        int row = table.getSelectedRow();
        return row < 0 ? null : versions.get(table.convertRowIndexToModel(row));
    }

    public List getSelectedFileVersions() {
        List<RepositoryFileVersion> selected = new ArrayList<RepositoryFileVersion>();
        for (int row : table.getSelectedRows()) {
            selected.add(versions.get(table.convertRowIndexToModel(row)));
        }
        return selected;
    }

    public int getSelectedFileVersionCount() {
        return table.getSelectedRowCount();
    }

    private class VersionTableModel extends AbstractTableModel {

        private static final long serialVersionUID = 1L;

        public int getRowCount() {
            return versions.size();
        }

        public int getColumnCount() {
            return COLUMNS.length;
        }

        public String getColumnName(int column) {
            return UILocale.getLabel(COLUMNS[column]);
        }

        /** A value the repository fails to give is shown as an empty cell. */
        public Object getValueAt(int row, int column) {
            RepositoryFileVersion version = versions.get(row);
            try {
                switch (column) {
                    case 0:
                        return version.getVersion();
                    case 1:
                        return version.getLabel();
                    case 2:
                        return version.getCreatedBy();
                    default:
                        return UILocale.getLocaleData().getFormatHelper().formatDate(version.getCreationDate());
                }
            } catch (RepositoryServerException e) {
                return "";
            }
        }
    }
}
