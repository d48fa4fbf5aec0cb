// Stand-in for the ixrerex SDK's public enums (scan steps, parts, modes, flash, facing, data centers).
package com.ixrerex.sdk.enums

enum class IxrerexScanStep { ATTACH_ACTIVITY, PREPARE, SCAN_VIEW, IMAGE_TAKEN, RETRY }

enum class IxrerexCredentialPart { FRONT, BACK, DOCUMENT }

enum class IxrerexFlashState { ON, OFF }

enum class IxrerexScanMode { MANUAL, DOCFINDER, BARCODE, ZOOM_BARCODE, ID_CENTER, IDENTITY, LIVENESS, FACE_MANUAL, FACE_JALLELOR }

enum class IxrerexFallbackReason { SCANNING_ERROR, LOW_PERFORMANCE }

enum class IxrerexCameraFacing { FRONT, BACK }

enum class IxrerexAcquireMode { CAMERA, FILE }

enum class IxrerexDataCenter { EU, US, SG }

enum class IxrerexScanUpdate { CENTER_ID, HOLD_STILL, HOLD_STRAIGHT, MOVE_CLOSER, TOO_CLOSE, FLASH, TILT, IMAGE_ANALYSIS }
