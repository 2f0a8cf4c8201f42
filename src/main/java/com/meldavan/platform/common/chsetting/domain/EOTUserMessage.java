/*
 * Maps one row of table EOT_USER_MESSAGE to a key/value pair with a numeric id drawn from the
 * sequence EOT_USER_MESSAGE_seq. It fills the EOTEntity contract with fixed answers: the property
 * list names key, value and seqid, and there are no children and no description. The EOTDefObj
 * constructor never reads its argument and only sets seqid.
 */
package com.meldavan.platform.common.chsetting.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name="EOT_USER_MESSAGE")
public class EOTUserMessage extends EOTEntity{

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_USER_MESSAGE_seq")
	@SequenceGenerator(name = "EOT_USER_MESSAGE_seq", sequenceName ="EOT_USER_MESSAGE_seq")
	private Long seqid;
	
	public Long getSeqid() {
		return seqid;
	}

	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}
	
	
	public EOTUserMessage(){
		
	}
	public EOTUserMessage(EOTDefObj obj){

		 // The argument is not read. The id becomes -1 instead of staying null.
		 this.setSeqid(Long.valueOf(-1));
	}
	

	@Override
	public int compareTo(Object o) {
		// Returns 0 for any argument, so every instance ranks equal in any ordering that uses
		// compareTo.
		return 0;
	}
	@Column(name="KEY")
	private String key;
	@Column(name="VALUE")
	private String value;
	

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public String[] getAllProperties() {
		// The order key, value, seqid is the order the platform receives. Each name must match a
		// field and its getter.
		return new String[]{"key", "value","seqid"};
	}

	@Override
	public List<EOTEntity> getChildDataByFormId(String id) {
		return null;
	}

	@Override
	public String[] getChildsID() {
		return new String[]{};
	}

	
	@Override
	public void distributeChild(String id) {
		List childs = (List) getChilds().get(id);

		super.distributeChild(id);
	
	}
	
	public String[] getllPropertiesNew() {
		// Lists the same names, in the same order, as getAllProperties, in a new array on each
		// call.
		String column[]={"key", "value","seqid"};
		return column;
	}
}
