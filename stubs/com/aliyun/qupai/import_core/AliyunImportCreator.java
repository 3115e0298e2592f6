/*
 * Stand-in for the Aliyun short-video importer (a renderer): transcodes nothing. It writes the
 * clips it is given, one line each (kind, source, start and end in milliseconds), to a project
 * file in the app's cache directory and returns that file's path, which the stand-in editor view
 * reads back.
 */
package com.aliyun.qupai.import_core;

import android.content.Context;

import com.aliyun.svideo.sdk.external.struct.common.AliyunClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class AliyunImportCreator {
    public static AliyunIImport getImportInstance(final Context context) {
        return new AliyunIImport() {
            private final List<AliyunClip> clips = new ArrayList<>();

            @Override
            public void setVideoParam(AliyunVideoParam param) {
            }

            @Override
            public int addMediaClip(AliyunClip clip) {
                clips.add(clip);
                return 0;
            }

            @Override
            public String generateProjectConfigure() {
                File dir = new File(context.getCacheDir(), "svideo_project");
                dir.mkdirs();
                File file = new File(dir, System.currentTimeMillis() + ".txt");
                try (Writer writer = new FileWriter(file)) {
                    for (AliyunClip clip : clips) {
                        writer.write(clip.toProjectLine());
                        writer.write('\n');
                    }
                } catch (IOException e) {
                    return null;
                }
                return file.getAbsolutePath();
            }

            @Override
            public void release() {
                clips.clear();
            }
        };
    }
}
