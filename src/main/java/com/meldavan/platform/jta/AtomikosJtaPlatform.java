/*
 * Hooks Atomikos into Hibernate's JTA platform lookup; each platform object creates one
 * UserTransactionManager and returns it both as the TransactionManager and as the UserTransaction.
 */
package com.meldavan.platform.jta;

import com.atomikos.icatch.jta.UserTransactionManager;

import javax.transaction.TransactionManager;
import javax.transaction.UserTransaction;

import org.hibernate.engine.transaction.jta.platform.internal.AbstractJtaPlatform;

public class AtomikosJtaPlatform extends AbstractJtaPlatform  {	 
  
	private static final long serialVersionUID = 1L;
	/**
	 * One instance serves both lookups, so both views act on the same transaction manager.
	 */
	private UserTransactionManager utm= new UserTransactionManager(); 	
	
	@Override
	protected TransactionManager locateTransactionManager() {  
		
		return utm;  
	}  


	@Override
	protected UserTransaction locateUserTransaction() {  
		return utm;   
	}  
}
