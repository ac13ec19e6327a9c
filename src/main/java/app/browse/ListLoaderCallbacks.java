package app.browse;

import a.o.a.a_2;
import a.o.b.c_2;

import android.os.Bundle;

import app.filebrowser.FileItem;
import app.deviceid.Logger;

import java.util.List;

/**
 * Callbacks for file-list loader id 1. Results go to the presenter, then the tab buttons are
 * refreshed so their enabled states follow.
 */
public class ListLoaderCallbacks implements a_2.a_3<List<FileItem>> {
    public final FileListPresenter presenter;

    public ListLoaderCallbacks(FileListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public c_2<List<FileItem>> onCreateLoader(int id, Bundle args) {
        if (id == 1) {
            return new FileListPresenter.FileListLoader(FileListPresenter.getActivityFrom(presenter), presenter.handler);
        }
        return null;
    }

    @Override
    public void a(c_2<List<FileItem>> loader, List<FileItem> data) {
        int id = loader.a_5;
        Logger.log("onLoadFinished! " + id);
        switch (id) {
            case 1:
                FileListPresenter.setFileItems(presenter,data);
                // Parent items are set only while FileListPresenter.currentPath is null.
                if (FileListPresenter.currentPath == null) {
                    FileListPresenter.setParentItems(presenter,data);
                }
                presenter.updateGrid(presenter.buildItems(), FileListPresenter.getSelectedPosition(presenter));
                FileListPresenter.getActivityFrom(presenter).fileTabFragment.refreshItems();
                break;
        }

    }

    @Override
    public void a(c_2<List<FileItem>> loader) {
        // On reset the presenter's file items become null.
        FileListPresenter.setFileItems(presenter,null);
    }
}
