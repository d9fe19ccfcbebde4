/*
 * Shows a folder's image files as a grid by supplying the hooks of its FileActivity base class:
 * layout and view IDs, icons, filters and preference values. Only files ending in gif, jpeg, jpg,
 * bmp or png are accepted. Picking a GIF opens GifViewerActivity.
 */
package com.privoza.droidfilemanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.AbsListView;
import android.widget.FileActivity;
import android.widget.GridView;
import android.widget.Toast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ThumbnailActivity extends FileActivity{

    /**
     * Key under which the sort order is read from this activity's private preferences.
     */
    private static final String	CONF_FILE_ITEM_SORT			= "sorttype";

    GridView	mThumbnailView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thumbnailview);
        mThumbnailView=(GridView) findViewById(R.id.gridview);
        mThumbnailView.setEmptyView(findViewById(R.id.empty));
        getWindow().setBackgroundDrawableResource(R.drawable.wallpaper_nexuswallpaper1);
        registerForContextMenu(mThumbnailView);
        // initFileView comes last, after the grid is found and set up, because getFileView returns
        // mThumbnailView, which stays null until findViewById assigns it.
        initFileView();
    }
    @Override
    public boolean isShowHiddenFiles()
    {
        // Hidden files are shown when the setting has never been saved.
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("settings_showhiddenfiles", true);
    }
    @Override
    public void showError()
    {
        Toast.makeText(ThumbnailActivity.this, R.string.toasterror_perm, Toast.LENGTH_SHORT)
                .show();
    }
    @Override
    public int getSortType()
    {
        // Reads the activity's own preferences rather than the default shared ones used for hidden
        // files, and falls back to 0.
        return getPreferences(MODE_PRIVATE).getInt(CONF_FILE_ITEM_SORT, 0);
    }
    @Override
    public List<String> getAcceptedFileTypes()
    {
        // Extensions are listed in lowercase and without dots.
        String[] fileArray = { "gif", "jpeg", "jpg", "bmp", "png" };
        return Arrays.asList(fileArray);
    }
    @Override
    public int getTextView()
    {
        return R.layout.gridview_item;
    }
    @Override
    public int getFileItemNameID()
    {
        return R.id.name;
    }
    @Override
    public int getFileItemIconID()
    {
        return R.id.icon;
    }
    @Override
    public int getFileItemSizeID()
    {
        // -1 means there is no size view ID to give; only name and icon IDs are supplied for grid
        // items.
        return -1;
    }
    @Override
    public int getFileItemDateID()
    {
        return -1;
    }
    @Override
    public int getParentFolderImage()
    {
        return R.drawable.folder_open;
    }    
    @Override
    public int getFolderImage()
    {
        return R.drawable.inode_directory;
    }
    @Override
    public int getFileImage(File f)
    {
        // Every file gets 0 here instead of a drawable resource ID.
        return 0;
    }
    @Override
    public int getExternalStorageImage()
    {
        return R.drawable.media_flash_smart_media;
    }
    @Override
    public int getInternalStorageImage()
    {
        return R.drawable.drive_harddisk;
    }
    @Override
    public int getSuperUserHomeImage()
    {
        return R.drawable.folder_red;
    }
    @Override
    public AbsListView getFileView()
    {
        return mThumbnailView;
    }

    @Override
    public String getParentDirName()
    {
       return null;
    }
    @Override
    public void onPostFileAccessIntent(File file, int requestcode)
    {
        // Lowercasing with Locale.ROOT makes the check ignore case under any device locale, so
        // "Photo.GIF" becomes "photo.gif" and matches. Other files start nothing here.
        if (file.getName().toLowerCase(Locale.ROOT).endsWith(".gif"))
        {
            Intent intent = new Intent(this, GifViewerActivity.class);
            intent.setData(Uri.fromFile(file));
            startActivity(intent);
        }
    }
    @Override
    public int getDCIMImage()
    {
        return R.drawable.folder_image;
    }
}
