// Stand-in for Spring Rich Client (not served by Maven Central): table columns showing bean properties.
package org.springframework.richclient.widget.table;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.context.support.DefaultMessageSourceResolvable;
import org.springframework.richclient.application.support.ApplicationServicesAccessor;

/**
 * One column per added property of the row beans. A column's header is the message
 * "&lt;id&gt;.&lt;property&gt;", else "&lt;property&gt;", else the property name.
 */
public class PropertyColumnTableDescription extends ApplicationServicesAccessor implements TableDescription {

	private final String id;

	private final Class entityClass;

	private final List propertyNames = new ArrayList();

	public PropertyColumnTableDescription(String id, Class entityClass) {
		this.id = id;
		this.entityClass = entityClass;
	}

	public String getId() {
		return id;
	}

	public Class getDataTypeClass() {
		return entityClass;
	}

	public void addPropertyColumn(String propertyName) {
		propertyNames.add(propertyName);
	}

	public String getPropertyName(int column) {
		return (String) propertyNames.get(column);
	}

	public String[] getPropertyNames() {
		return (String[]) propertyNames.toArray(new String[propertyNames.size()]);
	}

	public int getColumnCount() {
		return propertyNames.size();
	}

	public String getHeader(int column) {
		String property = getPropertyName(column);
		String[] codes = id == null ? new String[] { property + ".label", property } : new String[] {
				id + "." + property + ".label", id + "." + property, property + ".label", property };
		return getMessageSourceAccessor().getMessage(new DefaultMessageSourceResolvable(codes, property));
	}

	public Class getType(int column) {
		BeanWrapper wrapper = new BeanWrapperImpl(entityClass);
		Class type = wrapper.getPropertyType(getPropertyName(column));
		return type == null ? Object.class : type;
	}

	public Object getValue(Object rowObject, int column) {
		if (rowObject == null) {
			return null;
		}
		return new BeanWrapperImpl(rowObject).getPropertyValue(getPropertyName(column));
	}
}
