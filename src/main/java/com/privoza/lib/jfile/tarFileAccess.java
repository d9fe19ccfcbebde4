package com.privoza.lib.jfile;

import com.ice.tar.TarEntry;
import com.ice.tar.TarInputStream;
import com.privoza.lib.jfile.resource.FileObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;
import java.util.zip.GZIPInputStream;

import org.apache.tools.bzip2.CBZip2InputStream;

/**
 * this class presents read access to entries inside a tar archive,
 * optionally gzip or bzip2 compressed.
 */
public class tarFileAccess extends FileAccessBase{
	/**
	 * Whether a temporary file is used for access.
	 * @return  always true here.
	 */
	public boolean isUseTempFile(){
		return true;
	}
	private static FileObject rootFile=null;
	/**
	 * The common connection that opend for the file.
	 * when it's null, means the file closed.
	 */
	protected FileObject connection=null;
	/**
	 * The input Stream that used when read a file.
	 */
	protected InputStream input=null;
	/**
	 * OutputStream for file write
	 */
	protected OutputStream output=null;
	/**
	 * Construct the object base on the indicated fPath.
	 * No access to the file performed in this routine.
	 * @param fPath the tar file path, optionally in the form "tar://archive!/entry".
	 * @throws  IOException throws IOException when can not access the file.
	 */
	public tarFileAccess(String fPath) throws IOException{
		super(fPath);
		parsePath(fPath);
		setOffset(0);
	}
	private String tarFilePath;
	private String subPath;
	tarFileObjects tarFile;
	public tarFileAccess(tarFileObjects tarFile,FileObject connection) throws IOException{
		super("tar://"+tarFile.getName()+"!/"+connection.getName());
		this.tarFile=tarFile;
		this.tarFilePath=tarFile.getName();
		setConnection(connection);
		setOffset(0);
	}

	/**
	 * Open this opject for file access.
	 */
	public void open() throws IOException{
		if (connection!= null)return;
		String loc = getLocation();
		// An archive is listed once and cached by path. The cache is checked first so entries of
		// the same archive share one listing.
		if(tarFile==null)tarFile=(tarFileObjects)compositeFileObjects.getCompositeFileObjectsFromCache(tarFilePath);
		if(tarFile==null){
			tarFile=new tarFileObjects(tarFilePath,getInputStream(tarFilePath));
		}
		if(tarFile!=null){
			// subPath is empty when the location had no "!/" part.
			setConnection(tarFile.getRootFile().getSubObject(subPath));
		}
	}
	/**
	 * Implement of the abstract method.
	 */
	public long fileSize(){
		// -1 is returned when the entry's data cannot be read.
		long size=-1;
		try{
			if(getConnection()!=null)
				size=getTarEntry().getSize();
		}catch(IOException exp){}
		return size;
	}
	/**
	 * Implement of the abstract method.
	 */
	public boolean exists() throws IOException{
		// getConnection() may return null here, so the null test must come first.
		return (getConnection()!=null) && (getConnection().isFile() || getConnection().isDirectory());
	}

	/**
	 * Implement of the abstract method.
	 */
	public boolean isDirectory() throws IOException{
		return (getConnection()!=null) && getConnection().isDirectory();
	}

	/**
	 * Implement of the abstract method.
	 */
	public boolean isFile() throws IOException{
		return (this.getConnection()!=null) && !getConnection().isDirectory();
	}

	/**
	 * Implement of the abstract method.
	 */
	public boolean isHidden()  throws IOException{
		return false;
	}
	/**
	 * Implement of the abstract method.
	 */
	public boolean canRead()  throws IOException{
		return exists();
	}
	/**
	 * Implement of the abstract method.
	 */
	public boolean canWrite() throws IOException{
		return false;
	}
	/**
	 * Implement of the abstract Method.
	 */
	public void close() throws IOException {
		// close only rewinds the shared stream. The entry and the cached archive stay in place.
		reset();
	}
	/**
	 * Implement of the abstract method.
	 */
	public static Vector listRoots() throws IOException{
		return listRoots("");
	}
	/**
	 * Not supported for tar archives, always returns null.
	 */
	public static Vector listRoots(String extFilter) throws IOException{
		return null;
	}
	/**
	 * format all File into j2seFileAccess and put into vector.
	 */
	protected static Vector addAll(File[] files) throws IOException{
		Vector result=new Vector();
		for(int i=0;i<files.length;i++)
				result.add(new j2seFileAccess(files[i]));
		return result;
	}
	/**
	 * Implement of the method
	 */
	public Vector listFiles() throws java.io.IOException  {
		// The arguments are ignored by the overload below, which applies no filter.
		return listFiles("*",true);
	}
	/**
	 * format all FileObjects into TAR into FileAccess and put into vector.
	 */
	protected Vector addAll(Vector v,Vector newV) throws IOException{
		// Every child shares this archive's tarFileObjects, so no child lists the archive again.
		for(int i=0;(newV!=null) && (i<newV.size());i++){
			FileObject f=(FileObject)(newV.elementAt(i));
			v.addElement(new tarFileAccess(tarFile,f));
		}
		return v;
	}
	/**
	 * Implement of the method
	 */
	public Vector listFiles(String extFilter, boolean showHidden) throws java.io.IOException
	{
		// Subfolders are added before files.
		FileObject fObj=getConnection();
		Vector v=new Vector();
		addAll(v,fObj.getSubFolders());
		addAll(v,fObj.getSubFiles());
		return v;
    }
	/**
	 * Return the opened connection of this object, when it's not
	 * opened, open it.
	 * @return  The connection was opened, or null when it can not be opened.
	 * @throws IOException throws IOException when can not open the
	 * file,
	 */
	protected FileObject getConnection() throws IOException{
		// Unlike j2seFileAccess, this returns null when the entry is not found, so callers must
		// test for null.
		if(connection==null)open();
		return connection;
	}
	/**
	 * Set the connection field
	 * @param conn  the FileObject needs to be set.
	 */
	protected void setConnection(FileObject conn){
		connection=conn;
	}
	/**
	 * If the input stream not be setted, open it.
	 * @return  InputStream that been access or can access.
	 */
	public InputStream getInputStream() throws IOException{
		if(input==null){
			// This stream belongs to the entry, so every access to the same entry shares its
			// position. Directory entries carry a null stream.
			input=getRefObject().stream;
		}
		return input;
	}
	/**
	 * Return the offset pointer to the begining.
	 */
	public synchronized void reset() throws IOException{
		// Entries held in memory use a ByteArrayInputStream. With no mark set, reset() returns it
		// to the first byte.
		if(getOffset()!=0){
			getInputStream().reset();
			setOffset(0);
		}
	}
	/**
	 * Set input stream value.
	 * @param input  the InputStream need to set.
	 */
	public void setInputStream(InputStream input){
		this.input=input;
	}
	/**
	 * Writing is not supported, always returns the current output field.
	 * @return  OutputStream that been set, null by default.
	 */
	public OutputStream getOutputStream() throws IOException{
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
	 * Return the separator that used.
	 */
	public String getSeparator(){
		// Tar entry names are always split on '/', whatever the platform separator.
		return "/";
	}
	/**
	 * Implement of the method
	 */
	public String getPath() throws java.io.IOException {
		return getConnection().getName();
	}
	/**
	 * Implement of the method
	 */
	public String getAbsolutePath() throws java.io.IOException {
		return "tar://"+tarFilePath+"!"+getConnection().getPath();
	}

	/**
	 * Implement of the method
	 */
	public String getName() throws java.io.IOException {
		String name=getConnection().getName();
		if((name.length()!=0)&&(name.substring(name.length()-1).equals(getSeparator())))
			name=name.substring(0,name.length()-1);
		return name;
	}
	/**
	 * Implement of the method
	 */
	public void create() throws IOException {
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
	}
	/**
	 * Delete the file
	 */
	public void delete() throws IOException{
	}
	/**
	 * return true when file is in a compressed file, otherwise return false
	 */
	public boolean isCompressed(){
		return true;
	}
	/**
	 * return true when file is raw file in the J2SE
	 */
	public boolean isRawFile(){
		return false;
	}

	public static InputStream getInputStream(String tarFilePath)throws IOException{
		InputStream stream;
		String tmpPath=tarFilePath.toLowerCase();
		// Suffixes are tested on a lowercased copy. ".gz", ".tgz" and ".z" go to gzip and are
		// checked before bzip2.
		if(tmpPath.endsWith(".gz") || tmpPath.endsWith(".tgz")|| tmpPath.endsWith(".z")){
			stream=new GZIPInputStream(openTarFile(tarFilePath));
		}else if(tmpPath.endsWith(".bz2") || tmpPath.endsWith(".tbz")){
			FileAccessBase file=openTarFile(tarFilePath);
			// skip the two-byte bzip2 magic header
			file.read();
			file.read();
			// CBZip2InputStream expects the stream to start after the two magic bytes.
			stream=new CBZip2InputStream(file);
		}else{
			stream=openTarFile(tarFilePath);
		}
		return stream;
	}
	protected static FileAccessBase openTarFile(String tarFilePath) throws IOException{
		// An archive nested in another archive is opened through the factory registry.
		if(tarFilePath.startsWith("tar://")){
			return FileFactory.openFileAccess(tarFilePath,true);
		}
		IFileFactory factory;
		FileAccessBase file;
		for(int i=0;i<FileFactory.getFactories().size();i++){
			factory=(IFileFactory)(FileFactory.getFactories().elementAt(i));
			try{
				// The compressed factory would claim this archive by its suffix and build another
				// tarFileAccess, so the raw file is opened instead.
				if((factory instanceof compressedFileFactory))continue;
				file=factory.newFileAccess(tarFilePath);
				// The first factory giving an existing file wins. An IOException is printed and
				// the next factory is tried. FileNotFoundException is thrown if none matches.
				if(file!=null && file.exists())
					return file;
			}catch(IOException ex){
				ex.printStackTrace();
			}
		}
		throw new FileNotFoundException(tarFilePath);
	}
	public static class tarFileObjects extends compositeFileObjects{
		/**
		 * construct class
		 * @param cName
		 * @param rawObject
		 */
		tarFileObjects(String cName, Object rawObject){
			super(cName, rawObject);
		}
		/**
		 * List all content in the tar object, this is a overwrite
		 * of abstract method in the base class.
		 * @param cName the name of the composite file object.
		 * @param rawObject raw composite arch, such as zip, tar, that
		 * used to construct a fileaccess,
		 * @return a root of the FileObject- this is a drived class
		 * of abstract class that presents file objects.
		 */
		public FileObject listContent(String cName, Object rawObject){
			InputStream in=(InputStream)rawObject;
			tmpDir=compositeFileObjects.getTempDir();
			// Entries are read in order, so getRefObject must copy each entry's contents before
			// getNextEntry moves past them.
			tin=new TarInputStream(in);
			try{
				TarEntry tarEntry = tin.getNextEntry();
				while(tarEntry!=null){
					if (tarEntry.isDirectory()){
						addFolder(FileObject.split(tarEntry.getName(),'/'),getRefObject(tarEntry,tin));
					}else{
						addFile(tarEntry.getSize(),FileObject.split(tarEntry.getName(),'/'),getRefObject(tarEntry,tin));
					}
					tarEntry = tin.getNextEntry();
				}
				tin.close();
			}catch(IOException ex){
				ex.printStackTrace();
			}
			return getRootFile();
		}
		/**
		 * Do anything at the close.
		 */
		public void doClose(){
			try{
				InputStream in=(InputStream)(getRefObject());
				in.close();
			}catch(IOException ex){
				ex.printStackTrace();
			}
		}
		File tmpDir;
		private TarInputStream tin;
		/**
		 * get Reference Object; entries under 1 MB are kept in memory,
		 * larger ones are copied to a temporary file.
		 * @param tarEntry the tar entry
		 * @param tin the tar stream positioned at the entry
		 * @return the reference object for the entry.
		 */
		RefObject getRefObject(TarEntry tarEntry,TarInputStream tin) throws IOException{
			RefObject object=null;
			if (tarEntry.isDirectory()){
				object=new RefObject(tarEntry,null);
			}else{
				// 1024*1024 = 1048576 bytes. Smaller entries are held in memory, larger ones are
				// copied to a temporary file.
				if(tarEntry.getSize()<1024*1024){
					ByteArrayOutputStream out=new ByteArrayOutputStream();
					tin.copyEntryContents(out);
					ByteArrayInputStream in=new ByteArrayInputStream(out.toByteArray());
					object=new RefObject(tarEntry,in);
				}else{
					File file=new File(tmpDir.getAbsolutePath()+File.separator+tarEntry.getName());
					String basePath=tmpDir.getCanonicalPath();
					// The trailing separator keeps "/tmp/ab" from passing as inside "/tmp/a".
					if(!basePath.endsWith(File.separator))basePath=basePath+File.separator;
					// An entry name such as "../x" resolves outside the temporary folder and is
					// rejected before anything is written.
					if(!file.getCanonicalPath().startsWith(basePath))
						throw new IOException("Tar entry is outside of the temporary folder: "+tarEntry.getName());
					file.getParentFile().mkdirs();
					// deleteOnExit removes files in reverse order of registration, so the file
					// goes before its parent folder. The folder is removed only if it is empty.
					file.getParentFile().deleteOnExit();
					file.deleteOnExit();
					FileOutputStream out=new FileOutputStream(file);
					tin.copyEntryContents(out);
					out.close();
					InputStream in=FileFactory.openFileAccess(file.getAbsolutePath(),true);
					object=new RefObject(tarEntry,in);
				}
			}
			return object;
		}

		/**
		 * inner class For usage, we need to store both
		 * the TarEntry and related stream pointer to the
		 * tarEntry,
		 */
		public static class RefObject{
			TarEntry tarEntry;
			InputStream stream;
			RefObject(TarEntry tarEntry,InputStream stream){
				this.tarEntry=tarEntry;
				this.stream=stream;
			}
		}

	}
	private TarEntry getTarEntry() throws IOException{
		return getRefObject().tarEntry;
	}
	private tarFileObjects.RefObject getRefObject() throws IOException{
		return (tarFileObjects.RefObject)(getConnection().getRefObject());
	}
	private void parsePath(String fPath) {
		subPath="";
		if(fPath.startsWith("tar://")){
			int pos=fPath.indexOf("!/");
			if(pos>0){
				tarFilePath=fPath.substring(6,pos);
				subPath=fPath.substring(pos+2);
			}else{
				tarFilePath=fPath.substring(6);
			}
		}else{
			// A plain archive path means the whole archive, with an empty subPath.
			tarFilePath=fPath;
		}
	}
}
