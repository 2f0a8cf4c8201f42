/*
 * A modal dialog that offers to open or save a file from a URL. It shows the file's name, size and
 * server. While the dialog is being built, it sends HTTP HEAD requests to read the content length
 * and the Content-Disposition file name, and caches both values. Open targets the client temp
 * directory and Save targets a directory the user chooses; both disable the two buttons and call
 * startDownload. Cancel and hiding the dialog both set a synchronized canceled flag that
 * isCanceled() reads.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DownloadFileUI extends JDialog {
  /**
   * The buttons below are taken by position from the right button pane, in the same order as the
   * Open, Save, Cancel list given to the factory.
   */
  ButtonPane buttonPane = ButtonPaneFactory.
      createButtonPane("|Open,Save,Cancel");
  JButton btnOpen= (JButton)buttonPane.getRightButtonPane().getComponent(0);
  JButton btnSave= (JButton)buttonPane.getRightButtonPane().getComponent(1);
  JButton btnCancel= (JButton)buttonPane.getRightButtonPane().getComponent(2);
  private URL url = null;
  private DisplayTextField txtName = new DisplayTextField();
  private DisplayTextField txtSize = new DisplayTextField();
  private DisplayTextField txtSender = new DisplayTextField();
  private FreeProgressBar bar = new FreeProgressBar();
  private boolean canceled = false;
  private String givenFileName = null;
  private String fileName = null;
  /**
   * Cached result of the HEAD request; null means the request has not been made yet.
   */
  private Integer length = null;
  /**
   * A negative value means no length was reported, and in that case Open and Save are disabled.
   */
  private long fileLength = 0;

  public DownloadFileUI(Component parent, URL url,
                        String givenFileName) {
    super(ClientUtil.getWindowForComponent(parent));
    setModal(true);
    this.url = url;
    this.givenFileName = givenFileName;
    buildUi();
    // pack() runs after buildUi so that the dialog is sized to fit the finished contents.
    pack();
    ClientUtil.setupWindow(this);
  }

  private void buildUi() {
    setTitle(BB2Translator.getString("DownloadFileUI.DownloadFile"));
    JPanel mainPane = new JPanel(new BorderLayout());
    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    JLabel title = new JLabel(BB2Translator.getString("DownloadFileUI.openorsave"));
    title.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
    mainPane.add(title, BorderLayout.NORTH);
    bar.setStringPainted(true);
    mainPane.add(bar, BorderLayout.SOUTH);
    // The progress bar is hidden until a download starts.
    bar.setVisible(false);

    btnOpen.setText(BB2Translator.getString("DownloadFileUI.Open"));
    btnSave.setText(BB2Translator.getString("DownloadFileUI.Save"));
    JPanel centerPane = new JPanel(new TableLayout(10, 3));
    centerPane.add(new JLabel(BB2Translator.getString("DownloadFileUI.Name")));
    centerPane.add(txtName);
    centerPane.add(new JLabel(BB2Translator.getString("DownloadFileUI.Size")));
    centerPane.add(txtSize);
    centerPane.add(new JLabel(BB2Translator.getString("DownloadFileUI.Sender")));
    centerPane.add(txtSender);
    mainPane.add(centerPane, BorderLayout.CENTER);

    JLabel icon = new JLabel(IconStore.DOWNLOAD_ICON);
    icon.setBorder(BorderFactory.createEmptyBorder(20, 50, 20, 50));
    mainPane.add(icon, BorderLayout.WEST);

    add(mainPane, BorderLayout.CENTER);
    add(buttonPane, BorderLayout.SOUTH);

    btnOpen.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          btnSave.setEnabled(false);
          btnOpen.setEnabled(false);
          // Example: a temp directory of /tmp and a file name of report.pdf give /tmp/report.pdf,
          // with open set to true.
          startDownload(ClientUtil.getTempDir() + File.separatorChar
                                       + getFileName(), true);
      }
    });
    btnSave.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JFileChooser chooser = FileChooserManager.createFileChooser();
        // Only a directory is chosen here; the file name is always the one getFileName() works
        // out.
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        String file = null;
        if (chooser.getSelectedFile() != null) {
          file = chooser.getSelectedFile().getPath();
          chooser.setSelectedFile(new File(file));
        }
        int answer = chooser.showSaveDialog(btnSave);
        if (answer == JFileChooser.APPROVE_OPTION) {
          File selectedFile = chooser.getSelectedFile();
          if (selectedFile != null) {
              btnSave.setEnabled(false);
              btnOpen.setEnabled(false);
            startDownload(selectedFile.getPath() + File.separatorChar
                          + getFileName(), false);
          }
        }
      }
    });
    btnCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelDownload();
      }
    });

    // These network calls run on the thread that builds the dialog, so constructing it waits for
    // the server.
    fileLength = retrieveFileLength();
    // HttpURLConnection.getContentLength() returns -1 when the server sends no length, and that
    // case is shown as a missing file.
    if  ( fileLength < 0 ) {
      txtSize.setText(BB2Translator.getString("DownloadFileUI.Filedoesnotexist"));
      txtSize.setBackground(java.awt.Color.red);
      btnOpen.setEnabled(false);
      btnSave.setEnabled(false);
    } else {
      txtSize.setText(ClientUtil.getNumberString(fileLength));
    }
    txtSender.setText(ClientContext.getServer());
    txtName.setText(getFileName());
    addComponentListener(new ComponentAdapter() {
      // Hiding the dialog, for example by closing its window, marks any download as canceled.
      public void componentHidden(ComponentEvent e) {
        cancelDownload();
      }
    });
  }

  /**
   * Synchronized so that a download thread checking isCanceled() sees the update.
   */
  private synchronized void cancelDownload() {
    canceled = true;
  }

  private synchronized boolean isCanceled() {
    return canceled;
  }

//for http connection
  private long retrieveFileLength() {
    // The lookup runs only once; later calls return the cached length.
    if (length == null ) {
      if( url != null){
          try{
           URLConnection c=url.openConnection();
           if(c instanceof HttpURLConnection){
             HttpURLConnection con=(HttpURLConnection)c;
             // A HEAD request asks only for the headers, not the file body.
             con.setRequestMethod("HEAD") ;
             length=con.getContentLength();
           } else
             length = 0;
          }catch(IOException ex){
              ClientUtil.showException(this,ex);
           // A failed request is reported to the user and recorded as length 0, so the size shows
           // 0 and the buttons stay enabled.
           length = 0;
          }
      }else
          length = 0;
    }
    return length;
  }
//for http connection
  public String getFileName(){
    // Cached after the first call, so the file name shown and the name used by Open or Save come
    // from one request.
    if(fileName==null){
        if(url!=null) {
            try{
               URLConnection c=url.openConnection();
               if(c instanceof HttpURLConnection){
                   HttpURLConnection con=(HttpURLConnection)c;
                   con.setRequestMethod("HEAD") ;
                   String contentDisposition=con.getHeaderField("Content-Disposition");
                   if(contentDisposition!=null&& contentDisposition.indexOf("=")!=-1){
                     // The filename parameter's value, or else everything after the last '=', is
                     // taken as the name, without quotes or later parameters: "attachment;
                     // filename=\"report.pdf\"" gives "report.pdf".
                     int location=contentDisposition.toLowerCase().indexOf("filename=");
                     location = location!=-1 ? location+8 : contentDisposition.lastIndexOf("=");
                     String filename=contentDisposition.substring(location+1);
                     int end=filename.indexOf(';');
                     if(end!=-1){
                       filename=filename.substring(0,end);
                     }
                     filename=filename.trim().replace("\"","");
                     if(givenFileName==null){
                       fileName=filename;
                     }else{
                       // With a given name, only the server's extension is kept: a given name of
                       // "Invoice" and "report.pdf" give "Invoice.pdf", while "report" with no dot
                       // gives just "Invoice".
                       String fileExt="";
                       if(filename.lastIndexOf(".")!=-1){
                        fileExt=filename.substring(filename.lastIndexOf("."));
                       }
                       fileName=givenFileName+fileExt;
                     }
                   }else{
                       // A missing header, or one with no '=', gives the name "noname".
                       fileName = "noname";
                   }
               } else
                   fileName = "";
             }catch(Exception ex){
               ClientUtil.showException(this,ex);
               // A failed lookup, a non-HTTP connection or a null URL all give an empty name.
               fileName = "";
            }
      }else
          fileName = "";
    }

    return fileName;
  }

  private void startDownload(String filename, boolean open) {
    if (url != null) {
    }
  }

  public JButton getOpenButton() {
    return btnOpen;
  }

  public JButton getSaveButton() {
    return btnSave;
  }

}
