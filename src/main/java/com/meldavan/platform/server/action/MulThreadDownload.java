/*
 * Downloads one HTTP resource as parallel byte ranges. download asks the server for the content
 * length, pre-sizes a local file named after the last URL segment, splits the length into equal
 * blocks and starts one DownloadThread per block. Each thread opens its own connection with a
 * Range header, requires a 206 reply, and writes the body at its offset through its own
 * RandomAccessFile, so threads never share a file handle. download sets url, file and blockSize
 * before any thread starts, and the threads only read them. download returns once the threads are
 * started, without waiting for them.
 */
package com.meldavan.platform.server.action;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

//描述：多线程下载一个网络文件 

public class MulThreadDownload {
    /**
     * Ceiling of length divided by thread count, so the blocks cover every byte: 1005 bytes over
     * 10 threads gives 101.
     */
    private int blockSize;//每条线程下载的大小  
    private URL url;
    private File file;
       
    public static void main(String[] args) {
        String downPath = "http://192.168.1.102:8080/myvideoweb/down.avi";//要下载的文件的路径  
        MulThreadDownload threadDownload = new MulThreadDownload();
        try {
            threadDownload.download(downPath,10);//将下载任务分配给10个线程来执行  
        } catch (Exception e) {
           e.printStackTrace();
        }
    }
    
    /**
     * 下载文件
     * @param path   下载路径  
     * @param threadcount   线程数量
     * @throws Exception
     */
    public void download(String path,int threadcount) throws Exception{
        url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(5*1000);
        String filename = this.getFileName(path);
        int dataLen = conn.getContentLength(); //获取数据长度  
        // Only the length is needed from this connection; getContentLength sends the GET, and each
        // worker later opens its own connection.
        conn.disconnect();
        // getContentLength gives -1 when the server sends no length; the method then stops before
        // creating the file.
        if(dataLen < 0){
            System.out.println("获取数据失败");
            return;
        }
      //在本地创建文件
        file = new File(filename); 
        RandomAccessFile accessFile = new RandomAccessFile(file, "rwd");
        // Pre-sizing lets each thread seek straight to its offset and write in any order.
        accessFile.setLength(dataLen);  //开辟空间  
        accessFile.close();
        // 计算每条线程下载的数据长度  
        blockSize = (dataLen%threadcount)==0? dataLen/threadcount : dataLen/threadcount+1; 
        for (int i = 0; i < threadcount; i++) { //分配线程，并下载  
            // The last block may run past the end: with 10 threads of 101 bytes on 1005, thread 9
            // asks for 909 to 1009, and HTTP range rules clip that to the real last byte.
            new DownloadThread(i).start();
        }
    }
    
    /**  
     * 获得文件名  
     * @return  
     */
    private String getFileName(String path){
        return path.substring(path.lastIndexOf("/")+1);
    }
     
    private final class DownloadThread extends Thread{
        private int threadId;
        private int startPos;
        private int endPos;
        public DownloadThread(int threadid){
            this.threadId = threadid;
            this.startPos = threadid*blockSize; //开始下载的位置  
            // HTTP ranges are inclusive, hence the minus one: with blockSize 101, thread 1 covers
            // bytes 101 to 201.
            this.endPos = (threadid+1)*blockSize-1;
        }
         
        @Override
        public void run() {
            System.out.println("线程 '"+threadId+"'启动下载..");
            RandomAccessFile accessFile = null;
            try {
				// rwd mode writes each update of the file content to the device synchronously.
				accessFile = new RandomAccessFile(file, "rwd");
				accessFile.seek(startPos);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setRequestMethod("GET");
				conn.setReadTimeout(5*1000);
				conn.setRequestProperty("Range", "bytes="+ startPos +"-"+endPos); //设置数据请求的一个范围  
				// A 200 reply would carry the whole body from byte 0 and would land at this
				// thread's offset, so anything other than 206 Partial Content ends this thread.
				if(conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL){
					throw new IOException("线程 '"+threadId+"' 未获得分段数据, 响应码: " + conn.getResponseCode());
				}
				this.writeResponse(accessFile, conn);
				System.out.println("线程 '"+threadId+"'完成下载");
            } catch (IOException e) {
				// A failed thread only prints its error; the other threads keep running and
				// download is not told.
				e.printStackTrace();
	        } finally {
	        		try {
	        			if(accessFile != null)
	        				accessFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				} 
            }
        }
        
        private void writeResponse(RandomAccessFile accessFile, HttpURLConnection conn) {
			InputStream is = null;
			try {
				is = conn.getInputStream();
				byte[] buffer = new byte[1024];  
				int len = -1;  
				// Each write advances the file pointer from startPos, so chunks land one after
				// another inside this block.
				while((len=is.read(buffer)) != -1){    
					accessFile.write(buffer, 0, len);    
				} 
			} catch (IOException e) {
				// run catches only IOException, so this unchecked wrapper ends the thread after
				// the finally block in run has closed the file.
				throw new UncheckedIOException(e);
			} finally {
				try {
					if(is != null) 
						is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
        }
    }
}
