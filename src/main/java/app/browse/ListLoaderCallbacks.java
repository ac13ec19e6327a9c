package app.browse;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import app.filebrowser.FileItem;
import app.deviceid.Logger;

import java.util.List;

/**
 * Callbacks for file-list loader id 1. Results go to the presenter, then the tab buttons are
 * refreshed so their enabled states follow.
 */
public class ListLoaderCallbacks implements LoaderManager.LoaderCallbacks<List<FileItem>> {
    public final FileSelectFragment2 presenter;

    public ListLoaderCallbacks(FileSelectFragment2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public Loader<List<FileItem>> onCreateLoader(int id, Bundle args) {
        if (id == 1) {
            return new FileSelectFragment2.FileListLoader(presenter.activity, presenter.handler);
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<List<FileItem>> loader, List<FileItem> data) {
        int id = loader.getId();
        Logger.log("onLoadFinished! " + id);
        switch (id) {
            case 1:
                presenter.fileItems = data;
                // Parent items are set only while FileSelectFragment2.sPath is null.
                if (FileSelectFragment2.sPath == null) {
                    presenter.parentItems = data;
                }
                presenter.updateGrid(presenter.buildItems(), presenter.focusPosition);
                presenter.activity.fileTabFragment.refreshItems();
                break;
        }

    }

    @Override
    public void onLoaderReset(Loader<List<FileItem>> loader) {
        // On reset the presenter's file items become null.
        presenter.fileItems = null;
    }
}
