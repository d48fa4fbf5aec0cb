/*
 * Builds the per-side scan part model for a physical document and records which document the user
 * picked. createScanPartModel combines the part's extraction modes with settings, the plugin
 * registry, supplemental image configs and camera challenge configs from the controller's data
 * manager. storeDocumentSelection writes to the credential store and updates the shared
 * scanSelection. createScanPartModel later reads scanSelection's selection config for the camera
 * challenge.
 */
package com.ixrerex.core.scanpart;

import com.ixrerex.core.Controller;
import com.ixrerex.core.camerachallenge.CameraChallengeFactory;
import com.ixrerex.core.credentials.CredentialStore;
import com.ixrerex.core.credentials.CredentialStoreWriter;
import com.ixrerex.core.data.ScanMode;
import com.ixrerex.core.data.document.DocumentPart;
import com.ixrerex.core.models.CameraChallengeConfig;
import com.ixrerex.core.models.CameraChallengeData;
import com.ixrerex.core.models.CameraChallengeModel;
import com.ixrerex.core.models.PhysicalIdScanPartModel;
import com.ixrerex.core.models.PhysicalSelectionModel;
import com.ixrerex.core.models.ScanSelectionModel;
import com.ixrerex.core.models.SettingsModel;
import com.ixrerex.core.models.SupplementalImageConfig;
import com.ixrerex.core.models.SupplementalImageModel;
import com.ixrerex.core.plugins.PluginType;
import com.ixrerex.sdk.document.IxrerexDigitalDocument;
import com.ixrerex.sdk.document.IxrerexDocument;
import com.ixrerex.sdk.document.IxrerexPhysicalDocument;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PhysicalScanPartBuilder implements ScanPartFactory {

    public final Controller controller;
    public final CredentialStore credentialStore;
    public final ScanSelectionModel scanSelection;

    public PhysicalScanPartBuilder(Controller controller, CredentialStore credentialStore, ScanSelectionModel scanSelection) {
        this.controller = controller;
        this.credentialStore = credentialStore;
        this.scanSelection = scanSelection;
    }

    public final void storeDocumentSelection(String documentType, IxrerexDocument document) {
        // When the store reports nothing to save, the method returns before touching
        // scanSelection, so the previous selection stays. credentialStore must also implement
        // CredentialStoreWriter, or these casts throw.
        if (!((CredentialStoreWriter) credentialStore).needsStore(documentType, document)) {
            return;
        }

        // Only physical and digital documents are stored. Other IxrerexDocument types skip storage
        // but still become the current selection.
        if (document instanceof IxrerexPhysicalDocument) {
            ((CredentialStoreWriter) credentialStore).store(documentType, (IxrerexPhysicalDocument) document);
        } else if (document instanceof IxrerexDigitalDocument) {
            ((CredentialStoreWriter) credentialStore).store(documentType, (IxrerexDigitalDocument) document);
        }

        // new selection
        scanSelection.documentType = documentType;
        scanSelection.document = document;
    }

    public final PhysicalIdScanPartModel createScanPartModel(DocumentPart part, PhysicalSelectionModel physicalSelectionModel) {
        List<ScanMode> allSupportedScanModes;
        // PDF417 is dropped only when three things hold: the automatic barcode setting is on, the
        // part lists DOCFINDER, and the plugin is registered. The same test is repeated below for
        // the barcode map.
        if (controller.getDataManager().get(SettingsModel.class).getAutomaticBarcodeExtraction()
                &&  part.getExtraction().contains(ScanMode.DOCFINDER)
                && controller.getPluginRegistry().hasPlugin(PluginType.DOCFINDER)) {
            // filter out pdf417
            allSupportedScanModes = new ArrayList<>();
            // Example: extraction [DOCFINDER, PDF417, MRZ] becomes [DOCFINDER, MRZ], keeping the
            // order.
            for (ScanMode scanMode : part.getExtraction()) {
                if (scanMode != ScanMode.PDF417) {
                    allSupportedScanModes.add(scanMode);
                }
            }
        } else {
            // Otherwise the part's own list object is used directly.
            allSupportedScanModes = part.getExtraction();
        }

        Map<ScanMode, ScanMode> barcodeExtraction = MapsKt.emptyMap();
        if (controller.getDataManager().get(SettingsModel.class).getAutomaticBarcodeExtraction() && part.getExtraction().contains(ScanMode.DOCFINDER) && controller.getPluginRegistry().hasPlugin(PluginType.DOCFINDER)) {
            // Under the same test, DOCFINDER maps to PDF417. Otherwise the map stays empty.
            barcodeExtraction = MapsKt.mapOf(new Pair<>(ScanMode.DOCFINDER, ScanMode.PDF417));
        }

        List<SupplementalImageConfig> supplementalImageConfigs = new ArrayList<>();
        for (SupplementalImageConfig config : controller.getDataManager().get(SupplementalImageModel.class).getImageConfigs()) {
            // Sides are compared case-insensitively with Locale.ROOT, so a config side string that
            // differs from the enum name only in case still matches.
            if (config.getSide().toLowerCase(Locale.ROOT).equals(part.getSide().name().toLowerCase(Locale.ROOT))) {
                supplementalImageConfigs.add(config);
            }
        }

        List<CameraChallengeConfig> cameraChallenges = controller.getDataManager().get(CameraChallengeModel.class).configs;
        CameraChallengeConfig cameraChallengeConfig = null;
        // Only the first challenge config for this side is used.
        for (CameraChallengeConfig ccc : cameraChallenges) {
            if (ccc.getSide() == part.getSide()) {
                cameraChallengeConfig = ccc;
                break;
            }
        }

        // Without a matching config, an empty CameraChallengeData is used, so the model always
        // gets challenge data.
        CameraChallengeData cameraChallengeData = cameraChallengeConfig != null ? CameraChallengeFactory.create(cameraChallengeConfig, scanSelection.selectionConfig) : new CameraChallengeData();

        // The first remaining scan mode becomes the starting mode. An empty extraction list makes
        // get(0) throw IndexOutOfBoundsException.
        return new PhysicalIdScanPartModel(part.getSide(), allSupportedScanModes.get(0), physicalSelectionModel,
                allSupportedScanModes, barcodeExtraction, supplementalImageConfigs, cameraChallengeData);
    }
}
