/*
 * Loads a class whose bytes are stored in a jar entry with every bit inverted. findClass finds the
 * entry named by path relative to com.dordetix.base.eotbase, reads it, flips each byte back with
 * cypher and defines the class. Because cypher is its own inverse, main uses it to write a flipped
 * copy of one jar entry to test.class.
 */
package com.dordetix.base.classloader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class EgspClassLoad extends ClassLoader{


	/**
	 * Resource name passed to Class.getResource, resolved against com.dordetix.base.eotbase's package
	 * unless it starts with "/".
	 */
	String path = "";
	
	public EgspClassLoad(String p) {
		super();
		this.path = p;
	}


	@Override
	public Class<?> findClass(String name) throws ClassNotFoundException {
		 System.out.println(path);
		Class<?> forName = Class.forName("com.dordetix.base.eotbase");
		 System.out.println(forName);
		InputStream resourceAsStream = forName.getResourceAsStream(path );
		
		URL resource = forName.getResource(path);
		System.out.println(resource.getPath());
		System.out.println(resource.getFile());
		// The jar URL path has the form file:…jar!/entry. The jar name starts after the first six
		// characters and ends before "!", and the entry name starts two characters after "!",
		// skipping "!/". Each %20 is turned back into a space so File can open the jar.
		int p = resource.getPath().indexOf("!");
		String jarfile = resource.getPath().substring("file:\\".length(),p);
		String filename = resource.getPath().substring(p+2);
		jarfile = jarfile.replaceAll("%20", " ");
		

		try {
			  File file = new File(jarfile); 
			  ZipFile zipFile = new ZipFile(file);
			  ZipEntry entry = zipFile.getEntry(filename);
		        if (entry == null) {
		            throw new Exception("\u5728" + jarfile + "\u4e2d\u65e0\u6cd5\u8bfb"+filename); 
		        }

		        InputStream in = zipFile.getInputStream(entry); 
		        ByteArrayOutputStream bos = new ByteArrayOutputStream(); 
		        cypher(in, bos);
		        byte[] bytes = bos.toByteArray(); 
		        
		        resourceAsStream.close();
		        bos.close();
		        in.close();
		        
		        // A null name lets defineClass take the class name from the bytes themselves. Any
		        // exception in this block is printed, and findClass returns null instead of
		        // throwing ClassNotFoundException.
		        return defineClass(null, bytes, 0, bytes.length); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	
	/**
	 * XORs each byte with 0xFF until end of stream, so applying it twice restores the input; for
	 * example 0x0F becomes 0xF0. Neither stream is closed or flushed here.
	 */
	public static void cypher(InputStream in, OutputStream out) throws Exception {
		int b = -1;
		while((b=in.read())!=-1){
			out.write(b^0xFF);
		}
	}
	
	
	 /**
	  * Writes the inverted bytes of one jar entry to test.class in the working directory.
	  */
	 public static void main(String[] args) throws Exception {
		 String jarfile = "D:/workspace_eot/egsp_base/target/egsp_base-0.0.1-SNAPSHOT.jar";
		 JarFile jarFile = null;
		 
		 try {
			jarFile = new JarFile(jarfile);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		JarEntry jarEntry = jarFile.getJarEntry("com/dordetix/base/login/LoginHelper.class");
		String string = jarEntry.toString();
		 jarEntry.getSize();
		 jarEntry.getCompressedSize();
		 System.out.println(string.length());
		InputStream in = jarFile.getInputStream(jarEntry);
		 ByteArrayOutputStream bos = new ByteArrayOutputStream(); 
		 cypher(in, bos);
		 
		 byte[] byteArray = bos.toByteArray();
		 
		 
		 	FileOutputStream f = new FileOutputStream(new File(
		 	                                                "test.class"));
		 	f.write(byteArray, 0, byteArray.length);
		 	f.flush(); 
		 	f.close();
	 }
	
}
