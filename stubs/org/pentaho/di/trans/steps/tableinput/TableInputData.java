// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): TableInputData, the working data
// of the Table Input step: the open result set and the field layout of the query (set on the first
// processRow, also when the query returns no row).
package org.pentaho.di.trans.steps.tableinput;

import java.sql.ResultSet;

import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.trans.step.BaseStepData;

public class TableInputData extends BaseStepData {

	public ResultSet rs;
	public RowMetaInterface rowMeta;

	public TableInputData() {
	}
}
