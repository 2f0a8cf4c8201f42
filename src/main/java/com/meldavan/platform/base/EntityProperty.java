/*
 * Holder tying an entity class to the name of its primary key property and to a process definition
 * key; the constructor fills all three and setters can change them.
 */
package com.meldavan.platform.base;

public class EntityProperty {
    private Class entityClass;

    private String entityPkName;

    private String processDefinitionKey;

    public Class getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(Class entityClass) {
        this.entityClass = entityClass;
    }

    public String getEntityPkName() {
        return entityPkName;
    }

    public void setEntityPkName(String entityId) {
        this.entityPkName = entityId;
    }

    public String getProcessDefinitionKey() {
        return processDefinitionKey;
    }

    public void setProcessDefinitionKey(String processDefinitionKey) {
        this.processDefinitionKey = processDefinitionKey;
    }

    /**
     * The entityId argument is stored as entityPkName, the same field that setEntityPkName writes.
     */
    public EntityProperty(Class entityClass, String entityId,
            String processDefinitionKey) {
        super();
        this.entityClass = entityClass;
        this.entityPkName = entityId;
        this.processDefinitionKey = processDefinitionKey;
    }
    
    
}
