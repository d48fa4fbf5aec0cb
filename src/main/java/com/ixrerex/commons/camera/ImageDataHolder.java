/*
 * Keeps one ImageData per UploadResolution and forwards nearly all ImageDataInterface calls to
 * whichever of them the resolution field selects, so callers read and write a single image while
 * several sizes are stored side by side. The camera data model is the only value kept on the
 * holder itself and shared across resolutions. Entries are made lazily by getImageData, and
 * chooseResolution switches which entry later calls reach.
 */
package com.ixrerex.commons.camera;

import com.ixrerex.commons.enums.ScreenAngle;
import com.ixrerex.core.camera.CameraConnectionData;
import com.ixrerex.core.camera.CameraDataModel;
import com.ixrerex.core.enums.UploadResolution;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImageDataHolder implements ImageDataInterface, Serializable {
    /**
     * Keyed by UploadResolution with ImageData values; the map is raw, so the casts in
     * getImageData and clear carry the typing.
     */
    public final LinkedHashMap imageDataMap = new LinkedHashMap<>();

    public CameraDataModel cameraDataModel;
    /**
     * Selects the entry that every forwarding method below works on.
     */
    public UploadResolution resolution;

    @Override
    public void setMimeType(String mimeType) {
        getImageData(this.resolution).setMimeType(mimeType);
    }


    public ImageDataHolder() {
        UploadResolution upload;
        // Picks the first of UHD, FHD and DEBUG that holds data, falling back to FHD. Each check
        // goes through getImageData, so the map gains an entry for every resolution looked at,
        // even on a fresh holder.
        if (getImageData(UploadResolution.UHD).getHasData()) {
            upload = UploadResolution.UHD;
        } else if (getImageData(UploadResolution.FHD).getHasData()) {
            upload = UploadResolution.FHD;
        } else if (getImageData(UploadResolution.DEBUG).getHasData()) {
            upload = UploadResolution.DEBUG;
        } else {
            upload = UploadResolution.FHD;
        }
        this.resolution = upload;
    }

    public final ImageData getImageData(UploadResolution uploadResolution) {
        LinkedHashMap map = this.imageDataMap;
        ImageData imageData = (ImageData) map.get(uploadResolution);
        // A key that is absent gets a new ImageData stored and returned, so this never returns
        // null and a later call with the same key sees the same object.
        if (imageData == null) {
            imageData = new ImageData();
            map.put(uploadResolution, imageData);
        }
        return imageData;
    }

    public final void chooseResolution(UploadResolution uploadResolution) {
        UploadResolution uploadResolution2;
        // Only UHD and DEBUG can be honored, and only when that entry already has data; every
        // other request, or either of those without data, lands on FHD. Example: asking for UHD
        // while only FHD holds data selects FHD.
        if (uploadResolution == UploadResolution.UHD && getImageData(UploadResolution.UHD).getHasData()) {
            uploadResolution2 = UploadResolution.UHD;
        } else if (uploadResolution != UploadResolution.DEBUG || !getImageData(UploadResolution.DEBUG).getHasData()) {
            uploadResolution2 = UploadResolution.FHD;
        } else {
            uploadResolution2 = UploadResolution.DEBUG;
        }
        this.resolution = uploadResolution2;
    }

    @Override
    public void clear() {
        // Clears each stored entry but keeps the entries and the selected resolution.
        for (Map.Entry value : (Set<Map.Entry>) this.imageDataMap.entrySet()) {
            ((ImageData) value.getValue()).clear();
        }
    }

    @Override
    public void setData(String obj) {
        // Writes go to the selected entry only, so data set before chooseResolution stays under
        // the old resolution.
        getImageData(this.resolution).setData(obj);
    }

    @Override
    public boolean getHasData() {
        return getImageData(this.resolution).getHasData();
    }

    @Override
    public String getData() {
        return getImageData(this.resolution).getData();
    }

    @Override
    public void setMetadata(ImageMetadata imageMetadata) {
        getImageData(this.resolution).setMetadata(imageMetadata);
    }

    @Override
    public Size getSize() {
        return getImageData(this.resolution).getSize();
    }

    @Override
    public void setTimestamp(Long l) {
        getImageData(this.resolution).setTimestamp(l);
    }

    @Override
    public void setCameraPosition(ImageData.CameraPosition cameraPosition) {
        getImageData(this.resolution).setCameraPosition(cameraPosition);
    }

    @Override
    public void setOrientationMode(ScreenAngle screenAngle) {
        getImageData(this.resolution).setOrientationMode(screenAngle);
    }

    @Override
    public String getFileType() {
        return getImageData(this.resolution).getFileType();
    }

    @Override
    public void setFileType(String fileType) {
        getImageData(this.resolution).setFileType(fileType);
    }

    @Override
    public CameraDataModel getCameraDataModel() {
        return this.cameraDataModel;
    }

    @Override
    public void setCameraDataModel(CameraDataModel cameraDataModel) {
        this.cameraDataModel = cameraDataModel;
    }

    @Override
    public CameraConnectionData getCameraConnectionData() {
        return getImageData(this.resolution).getCameraConnectionData();
    }

    @Override
    public void setCameraConnectionData(CameraConnectionData cameraConnectionData) {
        getImageData(this.resolution).setCameraConnectionData(cameraConnectionData);
    }

    @Override
    public ImageMetadata getMetadata() {
        return getImageData(this.resolution).getMetadata();
    }

    @Override
    public Long getTimestamp() {
        return getImageData(this.resolution).getTimestamp();
    }

    @Override
    public ScreenAngle getOrientationMode() {
        return getImageData(this.resolution).getOrientationMode();
    }

    @Override
    public ImageData.CameraPosition getCameraPosition() {
        return getImageData(this.resolution).getCameraPosition();
    }

    @Override
    public String getFileName() {
        return getImageData(this.resolution).getFileName();
    }

    @Override
    public String getMimeType() {
        return getImageData(this.resolution).getMimeType();
    }
}
