/*
 * Manual check of TransJob. main() sets repeat to 1 and a 10-second interval, starts the job,
 * stops it 10 seconds later, waits another 10 seconds and starts it again.
 */
package com.meldavan.platform.job.imp;

public class TestTransJob extends TransJob{

	public void beginProcessing(){
		super.beginProcessing();
		
	}

	public static void main(String[] args) {
		TestTransJob job = new  TestTransJob();
		job.setRepeat(1l);
		job.setIntervalSeconds(10l);
		job.setStart(true);
		job.setStopped(false);
		

		job.start();
		
			
		try {
			Thread.sleep(10000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		
		job.stop();
		
		try {
		Thread.sleep(10000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

		job.start();
		
	}

}
