/*
 * Carries one HighQuery criterion per column of SubsystemParamAuthority, typed Long for ids and
 * String for text. SubsystemParamAuthorityQueryForm fills these criteria when searching master
 * rows. SubsystemParamAuthorityView creates a new instance for each query form it builds.
 */
package com.meldavan.platform.subsystemparamauthority.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class SubsystemParamAuthorityQuery extends EOTEntity {
	private static final long serialVersionUID = 1L;

    /**
     * Criteria are created when the object is built, so each getter returns a usable object unless
     * a setter replaces it.
     */
    private HighQuery seqid=new HighQuery(Long.class);
    public void setSeqid(HighQuery seqid){
    	this.seqid=seqid;
    }
    public HighQuery getSeqid(){
    	return seqid;
    }
    
    private HighQuery memo=new HighQuery(String.class);
    public void setMemo(HighQuery memo){
    	this.memo=memo;
    }
    public HighQuery getMemo(){
    	return memo;
    }
    
    private HighQuery value=new HighQuery(String.class);
    public void setValue(HighQuery value){
    	this.value=value;
    }
    public HighQuery getValue(){
    	return value;
    }
    
    private HighQuery key=new HighQuery(String.class);
    public void setKey(HighQuery key){
    	this.key=key;
    }
    public HighQuery getKey(){
    	return key;
    }
    
    private HighQuery subsystemid=new HighQuery(Long.class);
    public void setSubsystemid(HighQuery subsystemid){
    	this.subsystemid=subsystemid;
    }
    public HighQuery getSubsystemid(){
    	return subsystemid;
    }


    public int compareTo(Object o) {
        return 0;
    }

    /**
     * Starts with wf_status and processinstanceid, then lists the five master columns in the same
     * order as the entity's getllPropertiesNew.
     */
    public String[] getAllProperties() {
        return new String[] {  "wf_status"
        						,"processinstanceid"
        						,"memo" 
        						,"value" 
        						,"key" 
        						,"subsystemid" 
        						,"seqid" };
    }



    public String getDescription() {
        return null;
    }
}
