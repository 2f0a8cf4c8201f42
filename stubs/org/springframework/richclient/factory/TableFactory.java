// Stand-in for Spring Rich Client (not served by Maven Central): factory.TableFactory.
package org.springframework.richclient.factory;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Makes the tables handed out by a component factory.
 */
public interface TableFactory {

	JTable createTable();

	JTable createTable(TableModel model);
}
