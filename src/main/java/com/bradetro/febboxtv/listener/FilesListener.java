/*
 * Callbacks a file list raises for item clicks, upward focus moves and finished refreshes.
 */
package com.bradetro.febboxtv.listener;

import com.bradetro.febboxtv.model.FileItem;

public interface FilesListener {

    void onItemClick(FileItem fileItem, String type, String fid, String path);

    void focusUp();

    /**
     * 刷新完成
     * */
    void onRefreshComplete();

}
