/*
 * Serves a JNLP launch file read from the web application's root directory. Every $$codebase
 * placeholder in it is replaced by the host and port the client used in its request URL. The
 * application/x-java-jnlp-file content type tells the browser to treat the response as a Java Web
 * Start descriptor.
 */
package com.meldavan.platform.servlet;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JnlpServlet extends HttpServlet
{
	private Logger logger = LoggerFactory.getLogger(JnlpServlet.class);
    
    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
    {
        String requrl = req.getRequestURL().toString();
        logger.info("requrl:"+requrl);
        String prefix = req.getScheme() + "://";
        requrl = requrl.substring(prefix.length());
        int slashIndex = requrl.indexOf("/");
        String ip = requrl.substring(0,slashIndex);
        String fileName = "EOT.jnlp";
        logger.info("file name:"+fileName);
        
        // getRealPath returns null when the container cannot map the path to the file system; in
        // that case the Struts request context is tried instead.
        String realpath = this.getServletContext().getRealPath("/") ;
        if (realpath != null){
	        realpath = realpath + File.separator+fileName;
	        logger.info("real path by this.getServletContext().getRealPath:"+realpath);
        }
        logger.info("real path by this.getServletContext().getRealPath:"+realpath);
        if (realpath==null){
        	try {
        		logger.info("尝试getResource()方式");
        		// This fallback needs a current Struts request. If it fails, the error is logged
        		// and realpath stays null, and the new File call below then throws
        		// NullPointerException.
        		realpath = ServletActionContext.getRequest().getSession().getServletContext().getResource("/").getPath();
    	        realpath = realpath + File.separator+fileName;
    	        logger.info("real path by getServletContext().getResource"+realpath);
        	} catch (Exception ex){
        		logger.error("取得项目真实路径错误",ex);
        		ex.printStackTrace();
        	}
        }
        logger.info("real path:"+realpath);
        InputStream inputStream = new FileInputStream(new File(realpath));
        StringBuffer sb = new StringBuffer();
        try {
            InputStreamReader reader = new InputStreamReader(inputStream,"utf-8");
            // buflen is reused to hold the number of chars read, and read returns -1 at end of
            // stream, which ends the loop.
            int buflen=1024*10;
            char[] buffer = new char[buflen];
            while((buflen = reader.read(buffer))>0){
                sb.append(buffer,0,buflen);
            }
        } finally {
            inputStream.close();
        }
        String xml = sb.toString();
        
        // The pattern escapes the dollar signs so the literal text $$codebase is matched, and
        // every occurrence is replaced.
        xml = xml.replaceAll("\\$\\$codebase", ip);
        
        resp.setContentType("application/x-java-jnlp-file");
        // The body is encoded as UTF-8, the same charset the template was read with.
        resp.getOutputStream().write(xml.getBytes("utf-8"));
    }
}
