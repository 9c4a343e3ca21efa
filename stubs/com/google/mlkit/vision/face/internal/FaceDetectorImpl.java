// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served): it finds no faces.
package com.google.mlkit.vision.face.internal;

import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

import app.core2.DetectedFace;
import app.core2.Task;
import app.core2.TaskImpl;

/** Face detector stand-in: every frame completes at once with an empty list of faces. */
public class FaceDetectorImpl {

    /** Processes one image; the task's result is the list of faces found. */
    public Task<List<DetectedFace>> j(InputImage image) {
        TaskImpl<List<DetectedFace>> task = new TaskImpl<>();
        task.setResult(Collections.<DetectedFace>emptyList());
        return task;
    }

    /** Factory of detectors, fetched from the vision registry. */
    public static class a {
        public FaceDetectorImpl a() {
            return new FaceDetectorImpl();
        }
    }
}
