/*
 * Shows the device file system as a list. showDirectory lists a directory, sorts its entries by
 * the subclass's sort type, stores their absolute paths in currentFiles, and binds them to the
 * subclass's view through a FileAdapter with a click listener. Clicking the parent entry or a
 * directory calls showDirectory again; clicking a file passes it to onPostFileAccessIntent.
 * initFileView must run first, since it sets the shared parent label and shows the root. The
 * nested AsyncTasks rewrite a file with every byte's bits inverted, staging the data through an
 * app-private file.
 */
package android.widget;

import android.app.ListActivity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.utils.FileSorts;
import android.view.View;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * Abstract file browser activity. Subclasses supply the view, layout IDs, images and sort type.
 * </p>
 */
public abstract class FileActivity extends ListActivity {

	/**
	 * Holds one of the VIEW_MODE constants; within this class it is only stored and returned, and
	 * showDirectory does not read it.
	 */
	private int mViewMode;

	/** 1 indicates file will be displayed with GridView. */
	public static final int VIEW_MODE_GRID = 1;
	/** 0 indicates file will be displayed with ListView. */
	public static final int VIEW_MODE_LIST = 0;

	private static final String LOG_TAG = "FileActivity";

	/**
	 * An static element represents parent directory.
	 */
	static String PARENT_DIR = "..";

	/**
	 * A list of file names displayed on the list view.
	 */
	private final List<String> currentFiles = new ArrayList<String>();

	/**
	 * The current directory.
	 */
	private File currentDir = null;

	/**
	 * The current file.
	 */
	private File currentFile = null;

	/**
	 * Values matched against getSortType() in showDirectory, following the numbering documented on
	 * getSortType.
	 */
	private static final int SORTED_BY_NAME = 0;
	private static final int SORTED_BY_DATETIME = 1;
	private static final int SORTED_BY_SIZE = 2;
	private static final int SORTED_BY_TYPE = 3;

	/**
	 * Set by setSortType, but showDirectory reads the abstract getSortType(), so this value only
	 * takes effect if a subclass returns it from there.
	 */
	private int mSortType = SORTED_BY_NAME;

	/**
	 * Starting directory for initFileView; its File has no parent, so the listing shown there has
	 * no parent entry.
	 */
	private static final String ROOT_DIR = "/";

	/**
	 * Set view mode of file display.
	 *
	 * @param myViewMode View mode value.
	 */
	public void setViewMode(int myViewMode) {
		mViewMode = myViewMode;
	}

	/**
	 * Get current view mode of file display.
	 * 
	 * @return Current view mode value.
	 */
	public int getViewMode() {
		return mViewMode;
	}

	/**
	 * Whether showing hidden files or directories?
	 *
	 * @return boolean, true if showing the hidden files or directories.
	 */
	public abstract boolean isShowHiddenFiles();

	/**
	 * Return the AbsListView to be used to show the files.
	 *
	 * @return A AbsListView.
	 */
	public abstract AbsListView getFileView();

	/**
	 * Set the sort type.
	 * 
	 * @param sortType Sort type.
	 */
	public void setSortType(int sortType) {
		mSortType = sortType;
	}

	/**
	 * Return the sort type, 0 indicates sorting by name, 1 indicates sorting by date and time, 2 indicates sorting by size, 3 indicates sorting by type.
	 *
	 * @return A integer value.
	 */
	public abstract int getSortType();

	/**
	 * Get current file.
	 *
	 * @return Current file.
	 */
	public File getCurrentFile() {
		return currentFile;
	}

	/**
	 * Set current file.
	 * 
	 * @param file Set current file to "file".
	 */
	public void setCurrentFile(File file) {
		this.currentFile = file;
	}

	/**
	 * Paths of the entries shown for the current directory, including the parent entry if present.
	 */
	public List<String> getCurrentFilesName() {
		// This is the same list instance the adapter displays; showDirectory clears and refills it
		// on every navigation.
		return currentFiles;
	}

	/**
	 * Current directory what user is now browsing.
	 */
	public File getCurrentDir() {
		return currentDir;
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * Maps a tapped row back to currentFiles. Every row other than the parent entry holds an
	 * absolute path, so a directory is opened and a file is passed to onPostFileAccessIntent. The
	 * id argument is not used.
	 */
	private void onItemClickInner(int position, long id){
		// getParent() below is non-null because the parent entry is only added when a parent
		// exists; at the root, row 0 is a real absolute path, which cannot equal a bare label such
		// as "..".
		if (position == 0 && PARENT_DIR.equals(currentFiles.get(0))) {
			showDirectory(currentDir.getParent());
		} else {
			File file = new File(currentFiles.get(position));

			if (file.isDirectory()) {
				showDirectory(file.getAbsolutePath());
			} else {
				onPostFileAccessIntent(file, FileActivity.SORTED_BY_NAME);
			}
		}
	}

	/**
	 * Initialize view of this activity.
	 */
	public void initFileView() {
		// PARENT_DIR is static, so the subclass's label replaces it for every instance and for
		// FileAdapter, which compares row 0 against the same field; it is set before the first
		// listing is built.
		if(getParentDirName() != null){
			PARENT_DIR = getParentDirName();
		}
		try {
			showDirectory(ROOT_DIR);
		} catch (NullPointerException ex) {
			showDirectory(ROOT_DIR);
		}
	}

	/**
	 * Refresh current directory to show all files and directories.
	 * @param dirPath Directory path to show.
	 */
	public void refreshDirectory(String dirPath) {
		showDirectory(dirPath);
	}

	/**
	 * Show directory path.
	 *
	 * @param path Absolute directory path.
	 */
	private void showDirectory(String path) {

		// clear previous data
		currentFiles.clear();

		// Example: "/sdcard" has parent "/", so ".." becomes row 0 and the listed entries follow
		// it; "/" has no parent File, so its row 0 is already a real entry.
		currentDir = new File(path);

		// add the parent entry unless this is the filesystem root
		if(currentDir.getParentFile()!=null){
			currentFiles.add(PARENT_DIR);
		}

		File[] files = null;

		// To display hidden files?
		if (isShowHiddenFiles()) {
			// listFiles returns null when the path is not a readable directory, which leads to
			// showError below.
			files = currentDir.listFiles();
		} else {
			// Without hidden files, every entry whose File.isHidden() is true is dropped before
			// sorting.
			files = currentDir.listFiles(new FileFilter() {
				@Override
				public boolean accept(File pathname) {
					return !pathname.isHidden();
				}
			});
		}
		List<String> sorted = new ArrayList<String>();
		if (files != null) {
			
			// Arrays.asList wraps the array as a fixed-size list; Collections.sort only replaces
			// elements in place, so sorting this list works and also reorders the array.
			List<File> fileList = Arrays.asList(files);
			// Any sort type outside 0 to 3 falls to the default branch, which orders by size.
			switch(getSortType()){
			case SORTED_BY_NAME:
				Collections.sort(fileList, new FileSorts.ComparatorByName());
				break;
			case SORTED_BY_DATETIME:
				Collections.sort(fileList, new FileSorts.ComparatorByLastModified());
				break;
			case SORTED_BY_SIZE:
				Collections.sort(fileList, new FileSorts.ComparatorBySize());
				break;
			case SORTED_BY_TYPE:
				Collections.sort(fileList, new FileSorts.ComparatorByType());
				break;
			default:
				Collections.sort(fileList, new FileSorts.ComparatorBySize());
			}
			
			// Entries are stored as absolute paths so that a later click can rebuild the File
			// without needing currentDir.
			for (File f : fileList) {
				sorted.add(f.getAbsolutePath());
			}

			currentFiles.addAll(sorted);

		} else {
			// On a null listing, currentFiles keeps only the parent entry, if any, so the list can
			// still be used to move up after showError.
			showError();
		}
		
		// A new adapter and listener are attached on every navigation; FileAdapter casts this
		// activity back to FileActivity to get row view IDs and images.
		FileAdapter filenamesAdapter = new FileAdapter(this, getTextView(), currentFiles);
		AdapterView<ListAdapter> fileView = getFileView();
		fileView.setAdapter(filenamesAdapter);

		fileView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onItemClickInner(position, id);
			}
		});
	}

	/**
	 * Receives the chosen file; the callers in this class always pass SORTED_BY_NAME as the second
	 * argument.
	 */
	public abstract void onPostFileAccessIntent(File currentFile, int fileIntent);

	public abstract int getParentFolderImage();

	public abstract int getExternalStorageImage();
	
	public abstract int getInternalStorageImage();

	public abstract int getDCIMImage();
	
	public abstract int getFolderImage();

	public abstract int getSuperUserHomeImage();

	/**
	 * FileAdapter calls this only for entries that are not directories.
	 */
	public abstract int getFileImage(File file);

	public abstract void showError();

	/**
	 * Returns the layout resource that FileAdapter inflates for each row.
	 */
	public abstract int getTextView();

	public abstract List<String> getAcceptedFileTypes();

	/**
	 * View IDs looked up inside each inflated row; the icon and name views must exist in that
	 * layout, while date and size may be absent.
	 */
	public abstract int getFileItemIconID();
	public abstract int getFileItemNameID();
	public abstract int getFileItemDateID();
	public abstract int getFileItemSizeID();
	/**
	 * A non-null result replaces PARENT_DIR in initFileView; null keeps "..".
	 */
	public abstract String getParentDirName();
	
	/**
	 * Plain holder of type, name, date and size strings; the two-argument constructor leaves date
	 * and size null.
	 */
	class FileItem {
		private String mType = null;
		private String mName = null;
		private String mDate = null;
		private String mSize = null;

		public FileItem() {

		}
		
		public FileItem(String type, String name) {
			this.mType = type;
			this.mName = name;
		}

		public String getSize() {
			return mSize;
		}

		public void setSize(String mSize) {
			this.mSize = mSize;
		}

		public String getDate() {
			return mDate;
		}

		public void setDate(String mDate) {
			this.mDate = mDate;
		}

		public String getType() {
			return mType;
		}

		public void setType(String type) {
			this.mType = type;
		}

		public String getName() {
			return mName;
		}

		public void setName(String name) {
			this.mName = name;
		}
	}

	/**
	 * Execute a asynchronous task to decrypt file, show a Toast when decrypt ended.
	 */
	private class DecryptFileTask extends AsyncTask<File, Integer, Long> {

		/**
		 * Works in two passes. First it reads the file in 1024-byte chunks, XORs every byte with
		 * 0xFF to invert all its bits, and writes the result to the private file detmp. Then it
		 * copies detmp back over the original path. Inverting twice restores the original bytes,
		 * so this transform and EncryptFileTask's are the same operation.
		 */
		@Override
		protected Long doInBackground(File... params) {

			InputStream in = null;
			FileOutputStream out = null;
			try {
				
				in = new FileInputStream(params[0]);
				out = openFileOutput("detmp", Context.MODE_PRIVATE);
				
				byte[] tempbytes = new byte[1024];
				int byteread = 0;
				// Only the first byteread bytes are transformed and written, because the last read
				// may fill the buffer only partly.
				while ((byteread = in.read(tempbytes)) != -1) {
					for (int i = 0; i < byteread; i++) {
						tempbytes[i] = (byte) (tempbytes[i] ^ 0xFF);
					}
					out.write(tempbytes, 0, byteread);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// cancel(false) marks the task cancelled, so AsyncTask calls onCancelled instead
				// of onPostExecute and no toast appears; returning here skips the copy-back,
				// leaving the original file unmodified.
				cancel(false);
				return null;
			} catch (IOException e) {
				e.printStackTrace();
				cancel(false);
				return null;
			} finally {
				if (in != null) {
					try {
						in.close();
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
			// Runs only after the first pass finished without error; opening a FileOutputStream on
			// the original truncates it before the inverted bytes are copied in.
			try {
				byte[] tempbytes = new byte[1024];
				in = openFileInput("detmp");
				out = new FileOutputStream(params[0]);
				
				int byteread;
				while ((byteread = in.read(tempbytes)) != -1) {
					out.write(tempbytes, 0, byteread);
				}
			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
			} catch (IOException ex) {
				ex.printStackTrace();
			} finally {
				if (in != null) {
					try {
						in.close();
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return null;
		}

		/**
		 * Runs on the UI thread after doInBackground returns; the Long result is always null and
		 * is not read.
		 */
		@Override
		protected void onPostExecute(Long result) {
			Log.i(LOG_TAG, "onPostExecute");
			Toast.makeText(FileActivity.this, "Decrypt successfully!", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	/**
	 * Execute a asynchronous task to encrypt file , show a Toast when encrypt ended.
	 */
	private class EncryptFileTask extends AsyncTask<File, Integer, Long> {

		/**
		 * Same two passes as DecryptFileTask, but staged through entmp, and the first pass catches
		 * every Exception rather than only I/O ones.
		 */
		@Override
		protected Long doInBackground(File... params) {

			InputStream in = null;
			FileOutputStream out = null;
			try {
				in = new FileInputStream(params[0]);
				out = openFileOutput("entmp", Context.MODE_PRIVATE);
				
				byte[] buffer = new byte[1024];
				int byteread = 0;
				while ((byteread = in.read(buffer)) != -1) {
					for (int i = 0; i < byteread; i++) {
						buffer[i] = (byte) (buffer[i] ^ 0xFF);
					}
					out.write(buffer, 0, byteread);
				}
			} catch (Exception e) {
				e.printStackTrace();
				cancel(false);
				return null;
			} finally {
				if (in != null) {
					try {
						in.close();
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
			try {
				byte[] tempbytes = new byte[1024];
				in = openFileInput("entmp");
				out = new FileOutputStream(params[0]);
				int byteread;
				while ((byteread = in.read(tempbytes)) != -1) {
					out.write(tempbytes, 0, byteread);
				}
			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
			} catch (IOException ex) {
				ex.printStackTrace();
			} finally {
				if (in != null) {
					try {
						in.close();
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(Long result) {
			Log.i(LOG_TAG, "onPostExecute");
			Toast.makeText(FileActivity.this, "Encrypt successfully!", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	/**
	 * Execute a asynchronous task to decrypt file to an internal file , then show the internal file.
	 */
	private class ViewFileInterTask extends AsyncTask<File, Integer, File>{

		/**
		 * Only the first pass runs: the inverted copy stays in the private file detmp and the
		 * original file is not modified.
		 */
		@Override
		protected File doInBackground(File... params) {
			
			InputStream in = null;
			FileOutputStream out = null;
			try {
				in = new FileInputStream(params[0]);
				out = openFileOutput("detmp", Context.MODE_PRIVATE);
				byte[] tempbytes = new byte[1024];
				int byteread = 0;
				while ((byteread = in.read(tempbytes)) != -1) {
					for (int i = 0; i < byteread; i++) {
						tempbytes[i] = (byte) (tempbytes[i] ^ 0xFF);
					}
					out.write(tempbytes, 0, byteread);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				cancel(false);
				return null;
			} catch (IOException e) {
				e.printStackTrace();
				cancel(false);
				return null;
			} finally {
				if (in != null) {
					try {
						in.close();
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
			// getFileStreamPath gives the File for that private name, which becomes the result
			// passed to onPostExecute.
			return getFileStreamPath("detmp");
		}

		@Override
		protected void onPostExecute(File result) {
			Log.i(LOG_TAG, "onPostExecute");
			// Opens the converted copy through the same callback used for files clicked in the
			// list.
			onPostFileAccessIntent(result, SORTED_BY_NAME);
		}
		
	}
}
