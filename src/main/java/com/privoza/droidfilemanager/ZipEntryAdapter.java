/*
 * Lists the direct children of one directory inside a ZipPackage for a list view. setParentNode
 * scans every entry, keeps those whose parent path equals the chosen directory, or those with no
 * parent at top level, then sorts directories first and names case-insensitively. Below top level,
 * position 0 is an extra up row whose item is null, and getItem shifts positions by one. getView
 * fills a ZipEntryView per row, tags it with the ZipEntry or the parent path, and takes its icon
 * from getIconAt.
 */
package com.privoza.droidfilemanager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.format.zip.MimeType;
import android.format.zip.ZipPackage;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;
import java.util.zip.ZipEntry;

public class ZipEntryAdapter extends BaseAdapter {
	/**
	 * Sorted children of the current directory, rebuilt on each setParentNode call.
	 */
	private Vector<ZipEntry> _nodeEntries = new Vector<ZipEntry>();
	/**
	 * Current directory without a trailing slash; null or empty means top level.
	 */
	private String _parentDirectory;
	private Context _context;
	private ZipPackage _zip;

	public ZipEntryAdapter(ZipPackage zip, Context context){
		_context = context;
		_zip = zip;
		setParentNode(null);
	}
	
	public void setParentNode(String parent){
		// The slash is stripped because File.getParent returns paths without one, so "docs/"
		// becomes "docs" and matches the parent of "docs/a.txt".
		if (parent != null && parent.endsWith("/")) {
			_parentDirectory = parent.substring(0, parent.length()-1);
		}else{
			_parentDirectory = parent;
		}
		_nodeEntries.clear();
		for (int i = 0; i < _zip.size(); i++) {
			// File normalizes the name, so "a/b/c.txt" and the directory entry "a/b/" both have
			// parent "a/b" and "a" in turn, while "top.txt" has null.
			String currentParent = new File(_zip.itemAt(i).getName()).getParent();
			if((_parentDirectory==null || _parentDirectory.length()==0) && (currentParent == null || currentParent.length()==0))
			{
				_nodeEntries.add(_zip.itemAt(i));
			}else if((_parentDirectory!=null && _parentDirectory.equals(currentParent))){
				_nodeEntries.add(_zip.itemAt(i));
			}
		}
		ZipEntry[] array = _nodeEntries.toArray(new ZipEntry[] {});
		// Sort is using special Comparator that
		// defines directories always come first
		Arrays.sort(array, new Comparator<ZipEntry>() {
			@Override
			public int compare(ZipEntry o1, ZipEntry o2) {
				// Example: directory "z/" sorts before file "a.txt"; two files compare by full
				// name ignoring case.
				if(o1.isDirectory() != o2.isDirectory())
				{
					return o1.isDirectory() ? -1 : 1;
				}
				return o1.getName().compareToIgnoreCase(o2.getName());
			}
		});
		_nodeEntries.clear();
		_nodeEntries.addAll(Arrays.asList(array));
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return _nodeEntries.size()+ ((_parentDirectory!=null && _parentDirectory.length()!=0)?1:0);
	}

	@Override
	public Object getItem(int position) {
		if(_parentDirectory!=null && _parentDirectory.length()>0){//we have added a ".." entry so we need to adjust the offset by 1
			position--;
		}
		// Below top level, position 0 becomes -1 and yields null, which getIconAt and getView
		// treat as the up row.
		return position<0?null:_nodeEntries.elementAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * The icon is chosen in this order: an up arrow for null, the directory icon, the app icon for
	 * zip types, the icon of the first matching activity, an app drawable named like the
	 * extension, then fixed fallbacks.
	 */
	Drawable getIconAt(int position){
		Drawable icon = null;
		ZipEntry entry = (ZipEntry)getItem(position);
		if(entry==null)//it is a ../ pair
		{
			icon = _context.getResources().getDrawable(android.R.drawable.ic_menu_revert);
		}else
		if(entry.isDirectory()){
		 	icon = _context.getResources().getDrawable(R.drawable.inode_directory);
		 }else{
			 PackageManager pmgr = _context.getPackageManager();
			 Intent intent = new Intent(Intent.ACTION_VIEW);
			 intent.setType(MimeType.getInstance().getType(entry.getName()));

			 if(MimeType.getInstance().isZipType(intent.getType())){
				 icon = _context.getResources().getDrawable(R.drawable.icon);
			 }else{
				 List<ResolveInfo> popupActivities = pmgr.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
				 if(popupActivities!=null && popupActivities.size()>0){
					 ResolveInfo info = popupActivities.get(0);
					 icon = info.loadIcon(pmgr);
				 }
				 else{
					 String extension = "";
					 String filename = entry.getName();
					 // The extension is the text after the last dot, e.g. "docs/readme.PDF" gives
					 // "PDF"; a name whose first dot is at index 0 gets none.
					 if(filename.indexOf('.')>0){
						 extension = filename.substring(filename.lastIndexOf('.')+1);
					 }

					 try{
						 // Looks up R$drawable by the runtime package name and matches field names
						 // ignoring case, so "PDF" finds a drawable named "pdf"; getInt ignores
						 // its argument for static fields.
						 Class<?> drawableClass = Class.forName(_context.getPackageName()+".R$drawable");
						 Field drawables[] = drawableClass.getFields();
						 for(Field field:drawables){
							 if(field.getName().equalsIgnoreCase(extension)){//this drawable exists
								 return _context.getResources().getDrawable(field.getInt(drawableClass));
							 }
						 }
					 }catch(Exception e){
						 e.printStackTrace();
					 }
					 //handle certain extensions in case no drawable is found
					 if(extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("3gpp")){
						 icon = _context.getResources().getDrawable(R.drawable.video_x_generic);
					 }else if(extension.equalsIgnoreCase("tif")){
						 icon = _context.getResources().getDrawable(R.drawable.image_x_generic);
					 }else icon = _context.getResources().getDrawable(R.drawable.unknown);
				 }
			 }
		 }
		return icon;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ZipEntryView fsv;
		if (convertView == null) {
			fsv = new ZipEntryView(_context);
		} else {
			// Recycled views are cast directly, so the list must only hold rows made by this
			// adapter.
			fsv = (ZipEntryView) convertView;
		}
		ZipEntry entry = (ZipEntry)getItem(position);
		if(entry !=null){
			String displayName = new File(entry.getName()).getName();
			fsv.setText(displayName);
			fsv.setTag(entry);
		}else{
			// Example: in "a/b" the up row is labelled with "a" and tagged "a"; in "a" the parent
			// is null, so the label uses "/" and the tag is null.
			String parent = new File(_parentDirectory).getParent();
			fsv.setText(_context.getResources().getString(R.string.upto,parent==null?"/":new File(parent).getName()));
			fsv.setTag(parent);
		}
		fsv.setIcon(getIconAt(position));
		return fsv;
	}

}
