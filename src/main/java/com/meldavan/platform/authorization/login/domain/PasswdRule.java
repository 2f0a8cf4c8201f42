package com.meldavan.platform.authorization.login.domain;

import com.meldavan.platform.base.EOTEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * 密码规则：正则表达式（:PINYIN代表人员拼音）、规则类型（1为包含匹配，其余为整体匹配）与不符合时的提示
 */
@Entity
@Table(name = "pub_passwd_rule")
public class PasswdRule extends EOTEntity {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "pub_passwd_rule_seq")
	@SequenceGenerator(name = "pub_passwd_rule_seq", sequenceName = "pub_passwd_rule_seq")
	private Long ruleid;

	@Column(name = "REGEX")
	private String regex;

	@Column(name = "RULETYPE")
	private Long ruletype;

	@Column(name = "MEMO")
	private String memo;

	public Long getRuleid() {
		return ruleid;
	}

	public void setRuleid(Long ruleid) {
		this.ruleid = ruleid;
	}

	public String getRegex() {
		return regex;
	}

	public void setRegex(String regex) {
		this.regex = regex;
	}

	public Long getRuletype() {
		return ruletype;
	}

	public void setRuletype(Long ruletype) {
		this.ruletype = ruletype;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	@Override
	public String[] getAllProperties() {
		return new String[] { "ruleid", "regex", "ruletype", "memo" };
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

}
