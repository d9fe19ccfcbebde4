package com.privoza.lib.jfile;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * this class presents any file access for local file read/write.
 */
public class j2seFileAccess extends FileAccessBase{
	/**
	 * The common connection that opend for the file.
	 * when it's null, means the file closed.
	 */
	protected File connection=null;
	/**
	 * Whether the opened file is a directory.
	 */
	private boolean directory;
	/**
	 * The input Stream that used when read a file.
	 */
	protected InputStream input=null;
	/**
	 * OutputStream for file write
	 */
	protected OutputStream output=null;
	/**
	 * Used for calculate the file size.
	 */
	long size=-1;
	/**
	 * Construct a j2seFileAccess object for the indicated file.
	 * @param file the File object that been indicated.
	 * @throws IOException throws IOException when can not access the file.
	 */
	public j2seFileAccess(File file) throws IOException{
		// The connection is set at once and the location is the absolute path, so open() returns
		// early and never rebuilds the File.
		super(file.getAbsolutePath());
		setConnection(file);
		setOffset(0);
	}
	/**
	 * Construct the object base on the indicated fPath.
	 * No access to the file performed in this routine.
	 * @param fPath the file name that include the '\' as the separator.
	 * @throws  IOException throws IOException when can not access the file.
	 */
	public j2seFileAccess(String fPath) throws IOException{
		// The connection stays null until first use, when getConnection() opens it.
		super(fPath);
		setOffset(0);
	}
	/**
	 * Open this opject for file access.
	 */
	public void open() throws IOException{
		// A second open keeps the existing connection.
		if (connection!= null)return;
		String loc = getLocation();
		setConnection(new File(loc));
		if(connection != null){
			directory = connection.isDirectory();
		}
	}
	/**
	 * Implement of the abstract method.
	 */
	public long fileSize(){
		// The size is read once and cached. -1 means it is not known yet. File.length() gives 0
		// for a missing file, and that 0 is cached as well.
		if(size==-1){
			try{
				size=getConnection().length();
			}catch(IOException exp){}
		}
		return size;
	}
	/**
	 * Implement of the abstract method.
	 */
	public boolean exists() throws IOException
	{ return getConnection().exists();}

	/**
	 * Implement of the abstract method.
	 */
	public boolean isDirectory() throws IOException
	{ return getConnection().isDirectory(); }

	/**
	 * Implement of the abstract method.
	 */
	public boolean isFile() throws IOException
	{ return !isDirectory(); }

	/**
	 * Implement of the abstract method.
	 */
	public boolean isHidden()  throws IOException{
		return getConnection().isHidden();
	}
	/**
	 * Implement of the abstract method.
	 */
	public boolean canRead()  throws IOException{
		return getConnection().canRead();
	}
	/**
	 * Implement of the abstract method.
	 */
	public boolean canWrite() throws IOException{
		return getConnection().canWrite();
	}

	/**
	 * Implement of the abstract Method.
	 */
	public void close() throws IOException {
		// The input stream is cleared by setInputStream(null) below, so the next getInputStream()
		// opens a fresh stream. Output is flushed before it is closed.
		if(input!=null)input.close();
		if(output!=null){
			output.flush();
			output.close();
			output=null;
		}
		setInputStream(null);
		// Clearing the connection and offset makes the next call reopen the file from the stored
		// location.
		setConnection(null);
		setOffset(0);
	}
	/**
	 * Implement of the abstract method.
	 */
	public static Vector listRoots() throws IOException{
		return listRoots("");
	}
	/**
	 * Returns the application folder as the only root;
	 * the filter parameter is ignored.
	 */
	public static Vector listRoots(String extFilter) throws IOException{
		Vector v=new Vector();
		// Only the application folder is returned, not the file system roots.
		String homeDir=FileFactory.getApplicationFolder();
		v.add(new j2seFileAccess(homeDir));
		return v;
    }
	/**
	 * format all File into j2seFileAccess and put into vector.
	 */
	protected static Vector addAll(File[] files) throws IOException{
		Vector result=new Vector();
		// A null array, as File.listFiles gives for a non-directory, yields an empty Vector.
		// Missing entries, and files that are neither readable nor directories, are dropped.
		for(int i=0;(files!=null) && (i<files.length);i++)
			if(files[i].exists() && (files[i].canRead() || files[i].isDirectory()))
				result.add(new j2seFileAccess(files[i]));
		return result;
	}
	/**
	 * Implement of the method
	 */
	public Vector listFiles() throws java.io.IOException  {
		return addAll(getConnection().listFiles());
	}
	/**
	 * Implement of the method
	 */
	public Vector listFiles(String extFilter, boolean showHidden) throws java.io.IOException
	{
		// The filter matches a substring of the full path, not only the extension.
		return addAll(getConnection().listFiles(new filter(extFilter, showHidden)));
    }
	/**
	 * Return the opened connection of this object, when it's not
	 * opened, open it.
	 * @return  The connection was opened.
	 * @throws IOException throws IOException when can not open the
	 * file,
	 */
	protected File getConnection() throws IOException{
		// The file is opened on first use, so every accessor can be called before open().
		if(connection==null)open();
		if(connection==null)
			throw new IOException("Unable to open the file:"+getLocation());
		return connection;
	}
	/**
	 * Set the connection field
	 * @param conn  the File needs to be set.
	 */
	protected void setConnection(File conn){
		connection=conn;
	}
	/**
	 * If the input stream not be setted, open it.
	 * @return  InputStream that been access or can access.
	 */
	public InputStream getInputStream() throws IOException{
		// One stream is opened and reused, so all readers share its position until close().
		if(input==null)input=new FileInputStream(getConnection());
		return input;
	}
	/**
	 * Set input stream value.
	 * @param input  the InputStream need to set.
	 */
	public void setInputStream(InputStream input){
		this.input=input;
	}
	/**
	 * If the output stream not be setted, open it.
	 * @return  OutputStream that been access or can access.
	 */
	public OutputStream getOutputStream() throws IOException{
		// FileOutputStream truncates an existing file when it is opened.
		if(output==null)output=new FileOutputStream(getConnection());
		return output;
	}
	/**
	 * Set output stream value.
	 * @param output  the OutputStream need to set.
	 */
	public void setOutputStream( OutputStream output){
		this.output=output;
	}
	/**
	 * Return the separator of the current system.
	 */
	public String getSeparator(){
		return File.separator;
	}
	/**
	 * Implement of the method
	 */
	public String getPath() throws java.io.IOException {
		return getConnection().getPath();
	}
	/**
	 * Implement of the method
	 */
	public String getAbsolutePath() throws java.io.IOException {
		return getConnection().getAbsolutePath();
	}
	/**
	 * Implement of the method
	 */
	public void flush() throws java.io.IOException {
		if(output!=null)output.flush();
	}

	/**
	 * Implement of the method
	 */
	public String getName() throws java.io.IOException {
		String name=getConnection().getName();
		// One trailing separator is stripped, so "dir/" becomes "dir". An empty name is returned
		// unchanged.
		if((name.length()!=0)&&(name.substring(name.length()-1).equals(getSeparator())))
			name=name.substring(0,name.length()-1);
		return name;
	}
	/**
	 * Implement of the method
	 */
	public void create() throws IOException {
		// The boolean result is ignored, so an existing file raises no error.
		getConnection().createNewFile();
	}
	/**
	 * Return the factory that created me.
	 */
	public IFileFactory getFileFactory(){
		return j2seFileFactory.getInstance();
	}
	/**
	 * Make a direcory.
	 */
	public void mkdir() throws IOException{
		getConnection().mkdir();
		directory=true;
	}
	/**
	 * Delete the file
	 */
	public void delete() throws IOException{
		getConnection().delete();
	}
	/**
	 * return true when file is in a compressed file, otherwise return false
	 */
	public boolean isCompressed(){
		return false;
	}
	/**
	 * return true when file is raw file in the J2SE
	 */
	public boolean isRawFile(){
		return true;
	}
	/**
	 * local class to handle file filter.
	 */
	class filter implements FileFilter{
		boolean hidden=false;
		String name="";
		filter(String name,boolean hidden){
			this.hidden=hidden;
			this.name=name;
		}
		public boolean accept(File pathname) {
			// true keeps hidden entries as well as visible ones, and false keeps only visible
			// ones. An empty name matches every path.
			if(pathname.getPath().indexOf(name)>=0){
				return hidden || !pathname.isHidden();
			}
			return false;
		}
	}
}
