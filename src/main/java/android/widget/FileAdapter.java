/*
 * Binds each path string from FileActivity's currentFiles to one row of the layout the activity
 * names, showing the name, an icon, the modification time and the size. The context must be the
 * FileActivity itself, because view IDs and images are fetched from it for every row. Rows are
 * recycled, with a ViewHolder cached in each view's tag.
 */
package android.widget;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FileAdapter extends ArrayAdapter<String> {
		/**
		 * Directory path that gets getSuperUserHomeImage; like "/sdcard" below, it is compared to
		 * the absolute path ignoring case.
		 */
		private static final String SUPERUSER_HOME = "/root";

		private LayoutInflater mInflater;
		private Context mContext;
		private int listViewItemId = -1;
		private FileActivity mFA;
		

		public FileAdapter(Context context, int textViewResourceId, List<String> objects) {
			// The base resource is passed as 0 because getView inflates listViewItemId itself.
			super(context, 0, objects);
			
			mInflater = LayoutInflater.from(context);
			mContext = context;
			listViewItemId = textViewResourceId;
			// This cast throws ClassCastException unless context is a FileActivity.
			mFA = (FileActivity) context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// A fresh row is inflated and its views are looked up once; recycled rows reuse the
			// holder stored in their tag.
			if (convertView == null) {
				convertView = mInflater.inflate(listViewItemId, null);
				holder = new ViewHolder();
				holder.icon = (ImageView) convertView.findViewById(mFA.getFileItemIconID());
				holder.name = (TextView) convertView.findViewById(mFA.getFileItemNameID());
				holder.date = (TextView) convertView.findViewById(mFA.getFileItemDateID());
				holder.size = (TextView) convertView.findViewById(mFA.getFileItemSizeID());
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			String file = getItem(position);

			String datetime = "";
			String size = "";

			{
				File f = new File(file);
				holder.name.setText(f.getName());

				// The size and date are set to empty text for the parent row because a recycled
				// row may still show a file's values.
				if (position == 0 && FileActivity.PARENT_DIR.equals(file)) {
					holder.icon.setImageResource(mFA.getParentFolderImage());
					
					if (holder.size != null) {
						holder.size.setText(size);
					}
					if (holder.date != null) {
						holder.date.setText(datetime);
					}
				} else {

					if (f.isDirectory()) {
						// The system, data and download-cache directories get the internal-storage
						// icon; then "/sdcard" and SUPERUSER_HOME are checked, and any other
						// directory gets the plain folder icon.
						if (f.getAbsolutePath().equalsIgnoreCase(Environment.getRootDirectory().getAbsolutePath())
								|| f.getAbsolutePath().equalsIgnoreCase(Environment.getDataDirectory().getAbsolutePath())
								|| f.getAbsolutePath().equalsIgnoreCase(Environment.getDownloadCacheDirectory().getAbsolutePath())) {
							holder.icon.setImageResource(mFA.getInternalStorageImage());
						} else if (f.getAbsolutePath().equalsIgnoreCase("/sdcard")) {
							holder.icon.setImageResource(mFA.getExternalStorageImage());
						} else if (f.getAbsolutePath().equalsIgnoreCase(SUPERUSER_HOME)) {
							holder.icon.setImageResource(mFA.getSuperUserHomeImage());
						} else {
							holder.icon.setImageResource(mFA.getFolderImage());
						}

					} else {

						holder.icon.setImageResource(mFA.getFileImage(f));
					}

					// Date and size views are optional in the layout, so each is filled only when
					// it was found.
					if (holder.date != null) {
						long timestamp = f.lastModified();
						Date date = new Date(timestamp);
						// A new SimpleDateFormat is built per row; the pattern gives
						// year/month/day and 24-hour time.
						SimpleDateFormat sformat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
						String formattedDate = sformat.format(date);
						if (formattedDate != null) {
							holder.date.setText(formattedDate);
						}
					}

					if (holder.size != null) {
						// Formatter turns the byte count into a short human-readable string using
						// the context.
						String formattedSize = Formatter.formatFileSize(mContext, f.length());
						if (formattedSize != null) {
							holder.size.setText(formattedSize);
						}
					}
				}
			}

			return convertView;
		}

		/**
		 * Caches one row's child views so findViewById runs only when the row is first inflated.
		 */
		static class ViewHolder {
			ImageView icon;
			TextView name;
			TextView date;
			TextView size;
			CheckedTextView ctv_sel;
		}
	}
