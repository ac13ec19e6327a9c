package app.browse;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import app.filebrowser.FileItem;
import app.deviceid.Logger;

import java.util.List;

/**
 * Callbacks for file-list loader id 1. Results go to the fragment, then the tab buttons are
 * refreshed so their enabled states follow.
 */
public class ListLoaderCallbacks implements LoaderManager.LoaderCallbacks<List<FileItem>> {
    public final FileSelectFragment2 fragment;

    public ListLoaderCallbacks(FileSelectFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<List<FileItem>> onCreateLoader(int id, Bundle args) {
        if (id == 1) {
            return new FileSelectFragment2.FileListLoader(fragment.activity, fragment.handler);
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<List<FileItem>> loader, List<FileItem> data) {
        int id = loader.getId();
        Logger.log("onLoadFinished! " + id);
        switch (id) {
            case 1:
                fragment.fileItems = data;
                // Parent items are set only while FileSelectFragment2.sPath is null.
                if (FileSelectFragment2.sPath == null) {
                    fragment.parentItems = data;
                }
                fragment.updateGrid(fragment.buildItems(), fragment.focusPosition);
                fragment.activity.fileTabFragment.refreshItems();
                break;
        }

    }

    @Override
    public void onLoaderReset(Loader<List<FileItem>> loader) {
        // On reset the fragment's file items become null.
        fragment.fileItems = null;
    }
}
