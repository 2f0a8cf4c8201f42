/*
 * Copies files between the local disk and an SMB share through jcifs, and fetches images from
 * shares whose base URL comes from a classpath properties file. Uploads (copyDir, fileUpload)
 * stream one local file into a remote directory whose path joins serverRoot, a folder and a name
 * with "//". Downloads run downImages, then checkImageName, then startDown, then downSmbFile,
 * which recurses through remote folders and writes into a local temp folder. The static config
 * object is shared by all calls and reloaded on each download, so its url entry is whatever the
 * last load put there.
 */
package com.meldavan.platform.util.smb;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.util.Properties;

import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileInputStream;
import jcifs.smb.SmbFileOutputStream;

import org.springframework.util.StringUtils;

public class SMBUtil {

	/**
	 * Prefix of every remote path in the upload and directory methods; the download methods use
	 * the url property instead.
	 */
	private static String serverRoot = "";
	public static final String GoodsLocalTemp = "temp" + File.separator
			+ "goods"; // 产品的图片地址
	public static final String ZjdLocalTemp = "temp" + File.separator + "";

	private static Properties config = new Properties();

	/**
	 * 创建文件夹
	 * 
	 * @param dir
	 * @throws Exception
	 */
	public static void createDir(String dir) throws Exception {

		// mkdir runs when the entry is absent and also when an entry of that name exists but is
		// not a directory.
		SmbFile fp = new SmbFile(serverRoot + "//" + dir);
		System.out.println("fieldir+++++++++++++++++++++=" + serverRoot + "//"
				+ dir);
		if (!fp.exists() || !fp.isDirectory()) {
			fp.mkdir();
		}
	}

	/**
	 * 复制文件
	 * 
	 * @param fileName
	 *            源文件绝对路径
	 * @param target
	 *            目标目录
	 */
	public static void copyDir(String fileName, String target) throws Exception {

		InputStream in = null;
		OutputStream out = null;
		try {

			File fp = new File(fileName);
			// The remote file keeps the local file's bare name, e.g. /data/a.jpg with target img
			// gives serverRoot//img//a.jpg, and an existing remote file of that name is written
			// over.
			SmbFile remoteFile = new SmbFile(serverRoot + "//" + target
					+ "//" + fp.getName());
			System.out.println("remoteFile+++++++++++++++++++++=" + remoteFile);
			in = new BufferedInputStream(new FileInputStream(fp));
			out = new BufferedOutputStream(new SmbFileOutputStream(remoteFile));
			byte[] buffer = new byte[1024];
			int len = 0;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
			// Failures are printed and rethrown, so callers still see the original exception after
			// the finally block has closed the streams.
			throw e;
		} finally {
			try {
				// The output is closed first so its buffer is flushed to the share before the
				// local input is released.
				if (out != null)
					out.close();
				if (in != null)
					in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 上传目标盘符的文件到samba共享文件夹里面
	 * 
	 * @param fileName
	 *            文件名称
	 * @param newFileName
	 *            新文件名称，为空时沿用原文件名
	 * @param filePath
	 *            目标目录
	 */
	public static void fileUpload(String fileName, String newFileName,
			String filePath) throws Exception {

		InputStream in = null;
		OutputStream out = null;
		try {

			String newname = "";
			// Backslashes become slashes so the last segment can be taken as the name for either
			// path style, e.g. C:\pics\b.png gives b.png.
			fileName = StringUtils.replace(fileName, "\\", "/");
			if (fileName.indexOf("/") > -1) {
				newname = fileName.substring(fileName.lastIndexOf("/") + 1);
			} else {
				newname = fileName;
			}
			File file_in = new File(fileName);
			in = new BufferedInputStream(new FileInputStream(file_in));
			SmbFileOutputStream file_out = null;
			// A null or empty newFileName keeps the source name; otherwise the upload is stored
			// under newFileName inside filePath.
			if (newFileName != null && !newFileName.equals("")) {
				file_out = new SmbFileOutputStream(serverRoot + "//" + filePath
						+ "//" + newFileName);
				System.out
						.println("filename+++++++++++++++++++++=" + serverRoot
								+ "//" + filePath + "//" + newFileName);

			} else {
				file_out = new SmbFileOutputStream(serverRoot + "//" + filePath
						+ "//" + newname);
				System.out
						.println("filename+++++++++++++++++++++=" + serverRoot
								+ "//" + filePath + "//" + newname);

			}

			out = new BufferedOutputStream(file_out);
			byte[] buffer = new byte[1024];
			int len = 0;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			out.flush();
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			try {
				if (out != null)
					out.close();
				if (in != null)
					in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Probes the share root: when it exists, its listing is fetched and a marker printed.
	 */
	public static void main(String[] args) throws SmbException {
		try {
			SmbFile smbfile = new SmbFile(serverRoot + "");
			if (smbfile.exists()) {
				smbfile.listFiles();

				System.out.println("aa");
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 下载图片文件
	 * 
	 * @param imageName
	 * @return
	 * @throws Exception
	 */
	public static DownResult downGoodsImage(String imageName) throws Exception {
		// Goods images use goodsFtp.properties and the temp/goods folder.
		return downImages("goods", imageName);
	}

	/**
	 * 下载服务商图片
	 * 
	 * @param imageName
	 * @return
	 * @throws Exception
	 */
	public static DownResult downZjdImage(String imageName) throws Exception {
		// The empty type selects zjdFtp.properties and the plain temp folder.
		return downImages("", imageName);
	}

	/**
	 * 从共享服务器获取图片文件
	 * 
	 * @param type
	 *            要操作的类型 ""-服务商图片， goods-产品图片
	 * @param imageName
	 *            图片文件名称
	 * @return
	 * @throws Exception
	 */
	public static DownResult downImages(String type, String imageName)
			throws Exception {

		try {

			InputStream is = null;
			String localTemp = "";
			if ("goods".equals(type)) {
				is = SMBUtil.class.getClassLoader().getResourceAsStream(
						"goodsFtp.properties");
				localTemp = GoodsLocalTemp;
			} else if ("".equals(type)) {
				is = SMBUtil.class.getClassLoader().getResourceAsStream(
						"zjdFtp.properties");
				localTemp = ZjdLocalTemp;
			}
			// Any type other than goods or the empty string leaves is null, so loading throws and
			// the exception is rethrown below.
			config.load(is);

			String url = config.getProperty("url");
			// The name is checked against the local temp folder before it is joined into any local
			// or remote path.
			checkImageName(localTemp, imageName);
			String localpath = "";
			boolean downSuccess = false;
			if ("goods".equals(type)) {
				// For goods, url+imageName is passed as a base directory with no file names, so
				// startDown copies everything listed under it into temp/goods/imageName, and that
				// folder is the returned path.
				localpath = localTemp + File.separator + imageName;

				DownResult downResult = startDown(localpath, url + imageName);
				downSuccess = downResult.isDownSuccess();

			} else if ("".equals(type)) {
				// Here url is the remote folder and imageName the one file fetched into the temp
				// folder; the returned path uses the name downSmbFile actually wrote, which can
				// differ from imageName after re-encoding.
				DownResult downResult = startDown(localTemp, url, imageName);
				downSuccess = downResult.isDownSuccess();
				localpath = localTemp + File.separator
						+ downResult.getPathName();
			}
			DownResult downResult = new DownResult();
			downResult.setDownSuccess(downSuccess);
			downResult.setPathName(localpath);
			System.out.println("" + downSuccess);
			return downResult;

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	// 确认图片名称只指向临时目录及共享目录之内的位置
	private static void checkImageName(String localTemp, String imageName)
			throws IOException {
		// A null name passes without a check.
		if (imageName == null) {
			return;
		}
		String name = imageName.replace('\\', '/');
		File base = new File(localTemp).getCanonicalFile();
		File target = new File(base, name).getCanonicalFile();
		String basePath = base.getPath();
		String targetPath = target.getPath();
		// Rejects names starting with a slash, containing a drive colon, or resolving outside the
		// base once canonical, e.g. sub/p.jpg stays under temp/goods but ../x.jpg resolves to
		// temp/x.jpg and is refused; the separator suffix stops a sibling such as goods2 from
		// matching the goods prefix.
		if (name.startsWith("/") || name.indexOf(':') > -1
				|| !(targetPath.equals(basePath) || targetPath
						.startsWith(basePath + File.separator))) {
			throw new IOException("Invalid image name: " + imageName);
		}
	}

	/**
	 * 下载方法 遍历服务器{remoteBaseDir}目录下的所有文件(包括子目录下的文件）
	 * 
	 * @param localBaseDir
	 * @param remoteBaseDir
	 * @param filenames
	 *            所要下载的文件名(如果为空，则下载所列远程目录下的文件及文件夹)
	 * @return 下载结果
	 * @throws Exception
	 */
	public static DownResult startDown(String localBaseDir,
			String remoteBaseDir, String... filenames) throws Exception {
		boolean success = false;
		DownResult downResult = new DownResult();
		// A trailing separator is added because downSmbFile builds local paths by plain
		// concatenation with entry names.
		localBaseDir = localBaseDir + File.separator;
		try {

			// The trailing slash marks the remote path as a directory, which jcifs needs to
			// resolve child names against it.
			SmbFile file = new SmbFile(remoteBaseDir + "/");
			// 判断该路径是否存在
			if (file.exists()) {
				if (filenames != null && filenames.length > 0) {
					for (String filename : filenames) {
						// Each requested name is resolved under the base and missing ones are
						// skipped; the returned result is that of the last existing name, so
						// earlier results are dropped.
						SmbFile realFile = new SmbFile(file, filename);
						if (realFile.exists()) {
							downResult = downSmbFile(realFile, localBaseDir,
									remoteBaseDir);
						}
					}
				} else {
					// With no names the whole listing is downloaded; a failing entry is printed
					// and skipped, and the result again reflects the last entry.
					SmbFile[] files = file.listFiles();
					for (int i = 0; i < files.length; i++) {
						try {
							downResult = downSmbFile(files[i], localBaseDir,
									remoteBaseDir);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		} catch (Exception e) {
			// Errors are swallowed here, so the caller gets the last result reached, by default
			// downSuccess false with a null path, instead of an exception.
			e.printStackTrace();
		}
		return downResult;
	}

	// 判断是否是文件如果是直接下载，如果不是遍历下载
	private static DownResult downSmbFile(SmbFile smbFile,
			String relativeLocalPath, String relativeRemotePath)
			throws SmbException {

		boolean success = false;
		DownResult downResult = new DownResult();
		// 要判断是要下载的是文件还是文件夹
		if (smbFile.isFile()) {
			// Files whose name contains a question mark are skipped and reported as not
			// downloaded.
			if (smbFile.getName().indexOf("?") == -1) {
				OutputStream outputStream = null;
				try {
					// 如果是文件则直接下载
					String path = relativeLocalPath + smbFile.getName();// 取得本地路径

					File file = new File(relativeLocalPath);

					// The local folder is created with any missing parents before writing.
					if (!file.exists()) { // 判断targetlocalfile父目录是否存在
						file.mkdirs(); // 如果不存在则创建目录
					}
					// The local name is the remote name's GBK bytes read back as ISO-8859-1, and
					// this re-encoded name is what the result reports as pathName.
					String ftpfilename = new String(smbFile.getName().getBytes(
							"GBK"), "iso-8859-1");
					System.out.println(ftpfilename);
					File f = new File(file, ftpfilename);
					String absolutePath = f.getAbsolutePath();
					System.out.println(absolutePath);
					// An existing local file is kept and then truncated by the FileOutputStream
					// opened below.
					if (f.exists()) {

					} else {
						f.createNewFile();
					}
					BufferedInputStream in = null;
					BufferedOutputStream out = null;
					in = new BufferedInputStream(new SmbFileInputStream(smbFile));
					out = new BufferedOutputStream(new FileOutputStream(f));

					byte[] buffer = new byte[1024];
					int len = 0;

					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
						System.out.println("...................................write:"
								+ len);
					}

					in.close();
					out.flush();
					out.close();
					// success and the path are set only after the copy and close complete, so any
					// exception leaves the result false with no path.
					success = true;
					downResult.setPathName(ftpfilename);
					downResult.setDownSuccess(success);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {

					try {
						if (outputStream != null)
							outputStream.close();
					} catch (IOException e) {
					}
				}
			}
		} else {
			// 如果是文件夹，调用自身迭代
			String newlocalRelatePath;
			String newRemote;
			// A folder maps to a same-named local folder; both paths gain the name and a separator
			// before recursing.
			newlocalRelatePath = relativeLocalPath + smbFile.getName();

			newRemote = new String(relativeRemotePath + smbFile.getName().toString());
			File fl = new File(newlocalRelatePath);
			if (!fl.exists()) { // 判断targetlocalfile父目录是否存在
				fl.mkdirs(); // 如果不存在则创建目录
			}
			try {
				newlocalRelatePath = newlocalRelatePath + File.separator;
				newRemote = newRemote + File.separator;
				String Name = smbFile.getName().toString();
				SmbFile[] listFiles = smbFile.listFiles();
				// The folder's success is that of its last child, so an earlier failed child can
				// still give true; listing errors end the loop silently.
				for (int i = 0; i < listFiles.length; i++) {
					success = downSmbFile(listFiles[i], newlocalRelatePath,
							newRemote).isDownSuccess();
				}
			} catch (Exception e) {

			}

		}

		downResult.setDownSuccess(success);
		return downResult;
	}

}
