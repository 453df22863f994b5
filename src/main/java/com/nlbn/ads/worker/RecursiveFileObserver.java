/*
 * Extends one FileObserver to a whole directory tree by creating an inner SingleFileObserver for
 * each directory. startWatching walks the tree from the root path with an explicit stack, builds
 * the observer list once, then starts every observer; stopWatching stops them and drops the list
 * so a later start rebuilds it. Each inner observer prefixes its own directory to the event's
 * relative name and forwards it through onEvent to the IOnEvent listener. Directories created
 * after startWatching get no observer of their own.
 */
package com.nlbn.ads.worker;

import android.os.FileObserver;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public class RecursiveFileObserver extends FileObserver {
    public final String path;
    public final int mask;
    /**
     * Holds SingleFileObserver instances; null means not watching, and startWatching does nothing
     * while it is non-null.
     */
    public ArrayList observers;
    public IOnEvent listener;

    public RecursiveFileObserver(String path) {
        // The outer observer's own watch is never started, because startWatching is overridden
        // without calling super; the root is covered by a SingleFileObserver instead.
        super(path, ALL_EVENTS);
        this.path = path;
        this.mask = ALL_EVENTS;
    }

    public RecursiveFileObserver(String path, IOnEvent listener) {
        this(path);
        this.listener = listener;
    }

    @Override
    public final void onEvent(int event, String path) {
        if (listener != null) {
            listener.onFileEvent(path, event);
        }
    }

    @Override
    public final void startWatching() {
        Log.e("CHECK_WORK", "startWatching");
        try {
            if (this.observers == null) {
                this.observers = new ArrayList();
                // A depth-first walk: each popped directory gets an observer, then its
                // subdirectories are pushed; e.g. if listFiles returns A then B, the order is
                // root, B, A.
                Stack stack = new Stack();
                stack.push(this.path);

                while(!stack.isEmpty()) {
                    String parent = (String)stack.pop();
                    this.observers.add(new SingleFileObserver(parent, this.mask));
                    File path = new File(parent);
                    // listFiles returns null for a path it cannot list, which still gets an
                    // observer but adds no children.
                    File[] files = path.listFiles();
                    if (files != null) {
                        // Iterate through directories only
                        for(File file : files) {
                            if (file.isDirectory() &&!file.getName().equals(".")&&!file.getName().equals("..")) {
                                stack.push(file.getAbsolutePath());
                            }
                        }

                    }
                }


                Iterator i = this.observers.iterator();

                while(i.hasNext()) {
                    SingleFileObserver sfo = (SingleFileObserver)i.next();
                    sfo.startWatching();
                }
            }
        } catch (Exception e) {
            // Errors are ignored
        }
    }

    @Override
    public final void stopWatching() {
        try {
            if (this.observers == null) {
                return;
            }

            Iterator i = this.observers.iterator();

            while(i.hasNext()) {
                SingleFileObserver sfo = (SingleFileObserver)i.next();
                sfo.stopWatching();
            }

            // Clearing and nulling the list lets a later startWatching rebuild the tree from
            // scratch.
            this.observers.clear();
            this.observers = null;
        } catch (Exception e) {
        }

    }

    public interface IOnEvent {
        void onFileEvent(String path, int event);
    }

    public class SingleFileObserver extends FileObserver {
        public final String path;

        public SingleFileObserver(String path, int mask) {
            super(path, mask);
            this.path = path;
        }

        @Override
        public final void onEvent(int event, String path) {
            // path is the event's name relative to this directory, e.g. report.pdf in
            // /sdcard/Download becomes /sdcard/Download/report.pdf.
            RecursiveFileObserver.this.onEvent(event, this.path + "/" + path);
        }
    }
}
