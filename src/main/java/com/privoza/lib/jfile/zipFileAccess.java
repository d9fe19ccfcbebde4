package com.privoza.lib.jfile;

import com.privoza.lib.jfile.resource.FileObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * the access to zip file
 * 
 *  whole path : zip://c:/1.zip!/subpath/
 */
public class zipFileAccess extends FileAccessBase
{
   	protected InputStream input;
    protected OutputStream output;
    protected FileObject connection;
    private String zipFilePath;
    private String subPath;
	zipFileObjects zipFile;
 	
    public zipFileAccess(String path) throws IOException
    {
        super(path);
 		// parsePath fills zipFilePath and subPath; the connection stays null until open() runs.
 		parsePath(path);
 		setOffset(0);
   }

    /**
     * Builds an accessor for a node of an already parsed archive tree, so children made by
     * listFiles share their parent's zipFileObjects.
     */
    public zipFileAccess(zipFileObjects zipFile,FileObject  file) throws IOException
    {
        super("zip://" + zipFile.getName() + "!/" + file.getName());
 		this.zipFile = zipFile;
 		this.zipFilePath = zipFile.getName();
 		setConnection(file);
 		setOffset(0);
    }
 
 	@Override // from FileAccessBase
    public void open() throws IOException
	{
        if (connection == null) 
        {
        	getLocation();
        	if(zipFile == null)
        	{
        		// The cache is keyed by archive path, so repeated opens of entries in one archive
        		// reuse a single parsed tree.
        		zipFile = (zipFileObjects) compositeFileObjects.getCompositeFileObjectsFromCache(zipFilePath);
        	}
        	if(zipFile == null)
        	{
         		zipFile = new zipFileObjects(zipFilePath,  new File(zipFilePath));
        	}
        	if(zipFile!=null)
        	{
        		setConnection(zipFile.getRootFile().getSubObject(subPath));
        	}
       }
 	 
    }

	// from FileAccessBase
    public long fileSize() 
    {
    	// Stays -1 when there is no connection or reaching the entry throws IOException.
    	long size = -1;
		try {
			if (getConnection() != null)
				size = getzipEntry().getSize();
		} catch (IOException e) {
		}
     	return size;
    }

    @Override 
    public boolean exists() throws IOException
    {
       return (getConnection() != null) && (getConnection().isFile() || getConnection().isDirectory());
    }
    @Override 
    public boolean isDirectory() throws IOException 
    {
       return (getConnection() != null) && (getConnection().isDirectory());
    }
    @Override 
    public boolean isFile() throws IOException 
    {
    	// Anything not a directory counts as a file here, while exists() also requires isFile() or
    	// isDirectory() from the node.
    	return (getConnection() != null) && (!getConnection().isDirectory());
    }
@Override 
    public boolean isHidden() throws IOException
    {
        return false;
    }
    @Override 
    public boolean canRead() throws IOException
    {
        return exists() ;
    }
	@Override 
    public boolean canWrite() throws IOException
    {
        return false;
    }
    // from FileAccessBase
	@Override 
    public void close() throws IOException
    {
		// Closing only rewinds the shared stream through reset(); the archive tree is not
		// released.
		reset();
    }

    public static Vector<?> listRoots() throws IOException
    {
        return listRoots("");
    }

    public static Vector<?> listRoots(String filter) throws IOException 
    {
         return null;
    }
 
    protected static Vector<j2seFileAccess> addAll(File[] arr) throws IOException 
    {
        Vector<j2seFileAccess> v = new Vector<j2seFileAccess>();
        for (int i = 0; i < arr.length; i++) 
        {
            v.add(new j2seFileAccess(arr[i]));
        }
        return v;
    } 
 	
	@SuppressWarnings("rawtypes")
	@Override 
    public Vector listFiles() throws IOException
    {
        // The name and includeHidden arguments are not applied by listFiles(String, boolean), so
        // this returns every child.
        return listFiles("*",true);
    }
	@SuppressWarnings("unchecked")
	protected Vector<zipFileAccess> addAll(Vector<zipFileAccess> v,Vector newV) throws IOException 
    {
        // A null newV adds nothing; each element is cast to FileObject and wrapped against the
        // same archive tree.
        for (int i = 0; newV!=null && i < newV.size(); i++) 
        {
        	FileObject file = (FileObject) newV.elementAt(i);
            v.addElement(new zipFileAccess(zipFile,file));
        }
        return v;
    } 
  
	@SuppressWarnings("unchecked")
	@Override 
    public Vector listFiles(String name, boolean includeHidden) throws IOException
    {
    	FileObject file = getConnection();
 		Vector<zipFileAccess> v =new Vector<zipFileAccess>(); 
 		// Subfolders are added before subfiles, so folders come first in the result.
 		addAll(v,file.getSubFolders());
    	addAll(v,file.getSubFiles());
     	return v;
    }
 	protected FileObject  getConnection() throws IOException
    {
        // Lazy open: the first call on an accessor made from a path resolves the archive and node.
        if (connection == null) 
        {
            open();
        }
        return connection;
    } 
 	
    protected void setConnection(FileObject  connection) 
    {
	 	this.connection = connection;
    }
	 
	@Override 
    public InputStream getInputStream() throws IOException
	{
        if (input == null) 
        {
            // The stream is the RefObject's own, so every accessor on the same node reads and
            // moves one shared stream.
            input = getRefObject().stream;
        }
        return input;
    }
	
	@Override 
public synchronized void reset() throws IOException
    {
        // Rewinds only after the offset moved; for in-memory entries ByteArrayInputStream.reset
        // returns to position 0 because no mark is set here.
        if (getOffset() != 0) 
        {
	    	getInputStream().reset();
     	    setOffset(0);
       }
    }

    @Override 
    public void setInputStream(InputStream input) 
    {
	    this.input = input;
    }
  
	@Override 
	public OutputStream getOutputStream() throws IOException 
    {
        return output;
     }
  
	@Override 
	public void setOutputStream(OutputStream output) 
    {
     	this.output = output; 
    }

     @Override 
	public String getSeparator() 
    {
 		return "/";
	}
    
	public String getPath() throws IOException
    {
        return getConnection().getName();
    }
	 
	@Override 
	public String getAbsolutePath() throws IOException
    {
        return "zip://" + zipFilePath + "!" +  getConnection().getPath();
    }
 
	@Override 
	public String getName() throws IOException 
	{
		String name = getConnection().getName();
		// A trailing "/" is dropped, so a folder node "sub/" yields "sub"; an empty name is
		// returned unchanged.
		if (name.length() != 0 && name.substring(name.length() - 1).equals(getSeparator())) 
        {
			name = name.substring(0, name.length() - 1);
		}
		return name;
	}
 
	@Override 
	public void create() throws IOException
    {    
    }
 


	@Override 
	public IFileFactory getFileFactory() 
    {
		return j2seFileFactory.getInstance();
	}
  
	@Override 
	public void mkdir() throws IOException
    {
    }
 	
 	
	protected static FileAccessBase openzipFile(String fileName) throws IOException
	{
		FileAccessBase t = null;
		if(fileName.startsWith("zip://"))
		{
			t = FileFactory.openFileAccess(fileName,true);
		}
		else
		{	
			for(int i=0;i<FileFactory.getFactories().size();i++)
			{
				IFileFactory factory = (IFileFactory) FileFactory.getFactories().elementAt(i);
				try
				{
					if((factory instanceof compressedFileFactory))
						continue;
					t = factory.newFileAccess(fileName);
					if(t != null && t.exists())
					{
						return t;
					} 
				}
				catch(IOException ex)
				{
					ex.printStackTrace();
				}
			}
			// no factory produced an existing file
			t = null;
		}
		return t;
	} 
	
   private zipFileObjects.RefObject getRefObject() throws IOException
    {
    	// The node's reference object is cast to RefObject, so nodes built with another type would
    	// fail here.
    	return (zipFileObjects.RefObject) getConnection().getRefObject();
    }

    private ZipEntry getzipEntry() throws IOException
    {
    	return getRefObject().zipEntry;
    }
   
    private void parsePath(String path)
	{
		subPath = "";
		if(path.startsWith("zip://"))
		{
			int pos = path.indexOf("!/");
			if( pos > 0)
			{
				zipFilePath = path.substring(6,pos);
				subPath = path.substring(pos+2);
			}
			else
			{
				zipFilePath = path.substring(6);
			}
		}
		else
		{
			zipFilePath = path;
		}
	}
	



	@Override public boolean isUseTempFile()
 	{
		return true ;
	} 
	@Override public void delete() throws IOException
	{
	} 
	@Override public boolean isCompressed()
	{
		return true ;
	}
	@Override public boolean isRawFile()
	{
		return false ;
	}
	
	/**
	 * Archive-backed tree of FileObjects; listContent expects the reference object to be the
	 * archive's File.
	 */
	public static class zipFileObjects extends compositeFileObjects
	{
		private ZipFile	tin;
    	File tmpDir;
		zipFileObjects(String path, Object refObj)
		{
			super(path,refObj);
 		}
		public FileObject listContent(String id, Object refObj)
		{
  	       File in = (File) refObj;
  	       // tmpDir is set before reading entries because large entries are extracted under it.
  	       tmpDir = getTempDir();
	       try
	       {
			    tin = new ZipFile(in);
		    	Enumeration <?> entries = tin.entries();
			 	while(entries.hasMoreElements())
			 	{
			 		ZipEntry zipEntry = (ZipEntry) entries.nextElement();
			 		if(zipEntry.isDirectory())
			 		{
			 			// Entry names are split on '/' so each entry is placed at its nesting
			 			// depth in the tree.
			 			addFolder(FileObject.split( zipEntry.getName(),'/'),  getRefObject(zipEntry,tin) );
			 		}
			 		else
			 		{
			 			addFile(zipEntry.getSize(), FileObject.split( zipEntry.getName(),'/'), getRefObject(zipEntry,tin));
			 		}
			 	}
			 	// The archive can be closed here because every file entry's content was already
			 	// copied out.
			 	tin.close();
		    }
		    catch(Exception ex)
		    {
		    	// On failure the entries read so far stay in the tree and the partial root is
		    	// returned.
		    	ex.printStackTrace();
		    }
 		    return getRootFile();
		}
		
		
		public void doClose()
        {
	        try
	        {
			 	// The reference object is the archive's File; the open ZipFile is what holds it.
			 	if (tin != null)
					tin.close();
	        }
	        catch(IOException ex)
	        {
	        	ex.printStackTrace();
	        }
        }

		 
		public void copyEntryContents(InputStream in, OutputStream out) throws IOException
		{
			// Copies in 32 KiB chunks until end of stream; neither stream is closed here.
			byte[] buf = new byte[1024*32];
			int numRead;
			while ((numRead = in.read(buf)) != -1)
			{
	 		     out.write(buf, 0, numRead);
			}
		}
	    RefObject getRefObject(ZipEntry zipEntry,ZipFile tin) throws IOException
	    {
	    	RefObject	object;
	    	if(zipEntry.isDirectory())
	    	{
	    		object = new RefObject(zipEntry,null);
	    	}
	    	else
	    	{
	    		// small entries are kept in memory, larger ones go to a temp file
	    		if(zipEntry.getSize()<1048576)
	    		{
	    	        // Entries below 1048576 bytes (1 MiB) are held in a byte array; an unknown
	    	        // size of -1 also falls into this branch.
	    	        ByteArrayOutputStream out = new ByteArrayOutputStream( );
	    	        copyEntryContents(tin.getInputStream(zipEntry), out);
  			        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
			        object = new RefObject(zipEntry,in);
	    		}
	    		else
	    		{
	    			// The temp path mirrors the entry name under tmpDir; the canonical-path prefix
	    			// check, with a trailing separator added, rejects names such as "../x" that
	    			// resolve outside tmpDir.
	    			File file = new File(tmpDir.getAbsolutePath() + File.separator + zipEntry.getName());
	    			String basePath = tmpDir.getCanonicalPath();
	    			if (!basePath.endsWith(File.separator))
	    			{
	    				basePath = basePath + File.separator;
	    			}
	    			if (!file.getCanonicalPath().startsWith(basePath))
	    			{
	    				throw new IOException("Zip entry is outside of the target directory: " + zipEntry.getName());
	    			}
	    			file.getParentFile().mkdirs();
	  			    // Extracted temp files are removed when the JVM exits.
	  			    file.deleteOnExit();
 			        FileOutputStream out = new FileOutputStream(file);
	    	        copyEntryContents(tin.getInputStream(zipEntry), out);
 			        out.close();
 			        // The extracted temp file is reopened through FileFactory to supply the
 			        // entry's stream.
 			        InputStream in = FileFactory.openFileAccess(file.getAbsolutePath(),true);
			        object = new RefObject(zipEntry,in);
	    		}
	    	}
	    	return object;
	    }

	    /**
	     * Pairs an entry's metadata with its content stream; the stream is null for directory
	     * entries.
	     */
	    public static class RefObject 
    	{
    		ZipEntry zipEntry;
    		InputStream stream; 
    		RefObject(ZipEntry zipEntry,InputStream obj)
    		{
    			this.zipEntry = zipEntry;
    			this.stream  = obj;
    		}
    	}
	}
 }
