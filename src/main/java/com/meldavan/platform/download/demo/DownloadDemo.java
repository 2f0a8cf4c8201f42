/*
 * Shows a frame with one button whose click runs download on the event thread. download posts to a
 * fixed local endpoint over HttpURLConnection and reads the whole response into memory. If the
 * response has any bytes, it writes them to test.jar in the working directory and closes the response
 * stream.
 */
package com.meldavan.platform.download.demo;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class DownloadDemo extends JFrame {

       public DownloadDemo(){
               Container c = getContentPane();
               JPanel p= new JPanel();
               JButton b = new JButton("下载");

               b.addActionListener(new ActionListener(){

                       @Override
                       public void actionPerformed(ActionEvent e) 
                       {
                               // Runs on the event dispatch thread, so the window stays
                               // unresponsive until the request ends or a timeout expires.
                               download();
                       }
                       
               });
               p.add(b);
               c.add(p);
               // Sizes the frame to fit the single button panel.
               this.pack();
       }

      private void download(){
             HttpURLConnection con = null;
             BufferedInputStream in = null;
             OutputStream out = null;
             InputStream io = null;
             InputStreamReader ioreder = null;
             BufferedReader reader = null;
             byte[] bytes = new byte[0];
             String strurl="http://127.0.0.1:8080/UploadAndDownLoaderServer/download.do";
             
           try{
               URL url = new URL(strurl);
               con = (HttpURLConnection) url.openConnection();
               
               // Both timeouts are in milliseconds: 60000 means 60 seconds to connect and 60
               // seconds between reads.
               con.setConnectTimeout(60000);
               con.setReadTimeout(60000);
               con.setDoInput(true);
               // Output must be enabled before getOutputStream can be used to send a POST body.
               con.setDoOutput(true);
               con.setRequestMethod("POST");
               con.addRequestProperty("Content-Type", "application/octet-stream");
               // Asks the server to close the connection after this one response.
               con.addRequestProperty("Connection", "close");
               con.addRequestProperty("User-Agent","Mozilla/4.0 (compatible; MSIE 6.0; Windows NT ");
               out =  con.getOutputStream();
               out.write(bytes);
               out.flush();
               ByteArrayOutputStream bo = new ByteArrayOutputStream();
               int value =0 ;
               io = con.getInputStream();
               
               // read() returns -1 at end of stream, so this copies the response one byte at a
               // time until the server finishes.
               while((value = io.read()) >= 0 ){
                bo.write(value);
            }
            if (bo.toByteArray() != null && bo.toByteArray().length > 0) {
                // A relative name, so the file is created or truncated in the process's working
                // directory.
                File f = new File("test.jar");
                FileOutputStream fo = new FileOutputStream(f);
                try { fo.write(bo.toByteArray()); } finally { fo.close(); }
                io.close();
            }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try { if (out != null) out.close(); } catch (Exception ex) { }
                try { if (io != null) io.close(); } catch (Exception ex) { }
                if (con != null) con.disconnect();
            } 
           
       }

       public static void main(String args[]){
               DownloadDemo demo = new DownloadDemo();
               demo.setVisible(true);
       }

}
