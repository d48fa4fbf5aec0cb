/*
 * Turns each measurement service call into a Binder transaction on the wrapped IBinder. Each
 * method fills a fresh Parcel from f() with its arguments in a fixed order and passes it along
 * with a numeric transaction code. Calls that return nothing go through n1, while calls that
 * return data go through d and read the Parcel it hands back. Replies are decoded with the
 * matching Parcelable CREATOR or a primitive read, then recycled before returning. A Parcel is
 * read back in the order it was written, so argument order and codes here cannot change on one
 * side alone.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends
    com.google.android.gms.internal.measurement.j0_2 implements MeasurementService {

  /**
   * Every method below shares this binder and the interface name given to the base class.
   */
  public MeasurementServiceProxy(IBinder iBinder) {
    super("com.google.android.gms.measurement.internal.IMeasurementService", iBinder);
  }

  /**
   * Only plain values go here: a long, then three strings, each of which may be null because
   * writeString accepts null.
   */
  @Override
  public final void logEventWithTimestamp(long timestamp, String userId, String origin, String name) throws RemoteException {
    Parcel parcel = f();
    parcel.writeLong(timestamp);
    parcel.writeString(userId);
    parcel.writeString(origin);
    parcel.writeString(name);
    n1(10, parcel);
  }

  /**
   * Registration sends only the app parcelable, and as with the other calls that have no result,
   * nothing is read back.
   */
  @Override
  public final void registerApp(zzr app) throws RemoteException {
    Parcel parcel = f();
    com.google.android.gms.internal.measurement.l0_2.b(parcel, app);
    n1(18, parcel);
  }

  /**
   * The reply is decoded as a typed list of zzah. createTypedArrayList yields null when the remote
   * wrote a null list, so callers can get null rather than an empty list.
   */
  @Override
  public final List getConditionalUserProperties(String userId, String origin, String name) throws RemoteException {
    Parcel parcel = f();
    // the first argument is always sent as null
    parcel.writeString(null);
    parcel.writeString(origin);
    parcel.writeString(name);
    Parcel reply = d(17, parcel);
    ArrayList arrayList = reply.createTypedArrayList(zzah.CREATOR);
    reply.recycle();
    return arrayList;
  }

  /**
   * The app parcelable is written before the zzaf value, and the remote reads values in written
   * order, so swapping the two writes would mismatch their types.
   */
  @Override
  public final void registerTrigger(zzr app, zzaf zzaf2) throws RemoteException {
    Parcel parcel = f();
    com.google.android.gms.internal.measurement.l0_2.b(parcel, app);
    com.google.android.gms.internal.measurement.l0_2.b(parcel, zzaf2);
    n1(30, parcel);
  }

  @Override
  public final void sendAppMetadata(zzr app) throws RemoteException {
    Parcel parcel = f();
    com.google.android.gms.internal.measurement.l0_2.b(parcel, app);
    n1(25, parcel);
  }

  /**
   * Reads one zzao from the reply through its CREATOR. The result is taken out before recycle, and
   * the reply must not be read after that.
   */
  @Override
  public final zzao getAppInstanceId(zzr app) throws RemoteException {
    Parcel parcel = f();
    com.google.android.gms.internal.measurement.l0_2.b(parcel, app);
    Parcel reply = d(21, parcel);
    zzao result = (zzao) com.google.android.gms.internal.measurement.l0_2.a(reply, zzao.CREATOR);
    reply.recycle();
    return result;
  }

  /**
   * Here the Bundle comes first and the app second, the reverse of most calls in this class.
   */
  @Override
  public final void setDefaultEventParameters(Bundle bundle, zzr app) throws RemoteException {
    Parcel parcel = f();
    com.google.android.gms.internal.measurement.l0_2.b(parcel, bundle);
    com.google.android.gms.internal.measurement.l0_2.b(parcel, app);
    n1(19, parcel);
  }

  @Override
  public final void logEventAndFlush(zzbg event, zzr app) throws RemoteException {
    Parcel parcel = f();
    com.google.android.gms.internal.measurement.l0_2.b(parcel, event);
    com.google.android.gms.internal.measurement.l0_2.b(parcel, app);
    n1(1, parcel);
  }

  @Override
  public final void startSession(zzr app) throws RemoteException {
    Parcel parcel = f();
    com.google.android.gms.internal.measurement.l0_2.b(parcel, app);
    n1(6, parcel);
  }

  @Override
  public final void endSession(zzr app) throws RemoteException {
    Parcel parcel = f();
    com.google.android.gms.internal.measurement.l0_2.b(parcel, app);
    n1(26, parcel);
  }

  @Override
  public final void disconnectApp(zzr app) throws RemoteException {
    Parcel parcel = f();
    com.google.android.gms.internal.measurement.l0_2.b(parcel, app);
    n1(4, parcel);
  }

  /**
   * The app id is a plain string rather than the app parcelable, and the reply is a raw byte array
   * that is null if the remote wrote a null array.
   */
  @Override
  public final byte[] getEventBytes(zzbg event, String appId) throws RemoteException {
    Parcel parcel = f();
    com.google.android.gms.internal.measurement.l0_2.b(parcel, event);
    parcel.writeString(appId);
    Parcel reply = d(9, parcel);
    byte[] bytes = reply.createByteArray();
    reply.recycle();
    return bytes;
  }

  /**
   * The callback is the last value written, and it goes through l0_2.c rather than the b helper
   * used for the parcelables.
   */
  @Override
  public final void registerCallback(zzr app, Bundle bundle, ServiceCallback measurementServiceProxy) throws RemoteException {
    Parcel parcel = f();
    com.google.android.gms.internal.measurement.l0_2.b(parcel, app);
    com.google.android.gms.internal.measurement.l0_2.b(parcel, bundle);
    com.google.android.gms.internal.measurement.l0_2.c(parcel, measurementServiceProxy);
    n1(31, parcel);
  }

  @Override
  public final void clearAppData(zzr app) throws RemoteException {
    Parcel parcel = f();
    com.google.android.gms.internal.measurement.l0_2.b(parcel, app);
    n1(27, parcel);
  }

  @Override
  public final List getUserPropertyValues(String origin, String name, boolean flag, zzr app) throws RemoteException {
    Parcel parcel = f();
    parcel.writeString(origin);
    parcel.writeString(name);
    ClassLoader classLoader = com.google.android.gms.internal.measurement.l0_2.a;
    // flag travels as an int, for example true writes 1 and false writes 0, placed between the
    // strings and the app parcelable.
    parcel.writeInt(flag ? 1 : 0);
    com.google.android.gms.internal.measurement.l0_2.b(parcel, app);
    Parcel reply = d(14, parcel);
    ArrayList arrayList = reply.createTypedArrayList(zzpl.CREATOR);
    reply.recycle();
    return arrayList;
  }

  /**
   * Unlike getUserPropertyValues, no app parcelable follows the flag, so the request ends with the
   * int.
   */
  @Override
  public final List getUserProperties(String appId, String origin, String name, boolean flag) throws RemoteException {
    Parcel parcel = f();
    // the first argument is always sent as null
    parcel.writeString(null);
    parcel.writeString(origin);
    parcel.writeString(name);
    ClassLoader classLoader = com.google.android.gms.internal.measurement.l0_2.a;
    parcel.writeInt(flag ? 1 : 0);
    Parcel reply = d(15, parcel);
    ArrayList arrayList = reply.createTypedArrayList(zzpl.CREATOR);
    reply.recycle();
    return arrayList;
  }

  /**
   * Decodes the same zzah list as getConditionalUserProperties, but the request carries the app
   * parcelable after the two strings.
   */
  @Override
  public final List getConditionalUserPropertiesFor(String origin, String name, zzr app) throws RemoteException {
    Parcel parcel = f();
    parcel.writeString(origin);
    parcel.writeString(name);
    com.google.android.gms.internal.measurement.l0_2.b(parcel, app);
    Parcel reply = d(16, parcel);
    ArrayList arrayList = reply.createTypedArrayList(zzah.CREATOR);
    reply.recycle();
    return arrayList;
  }

  @Override
  public final void setConditionalUserProperty(zzah property, zzr app) throws RemoteException {
    Parcel parcel = f();
    com.google.android.gms.internal.measurement.l0_2.b(parcel, property);
    com.google.android.gms.internal.measurement.l0_2.b(parcel, app);
    n1(12, parcel);
  }

  @Override
  public final void setUserProperty(zzpl zzpl, zzr app) throws RemoteException {
    Parcel parcel = f();
    com.google.android.gms.internal.measurement.l0_2.b(parcel, zzpl);
    com.google.android.gms.internal.measurement.l0_2.b(parcel, app);
    n1(2, parcel);
  }

  @Override
  public final void resetCollectionState(zzr app) throws RemoteException {
    Parcel parcel = f();
    com.google.android.gms.internal.measurement.l0_2.b(parcel, app);
    n1(20, parcel);
  }

  /**
   * Writes the app, then the zzoo value, then the callback, the same trailing-callback pattern as
   * registerCallback.
   */
  @Override
  public final void setConsent(zzr app, zzoo zzoo, ListCallback appMeasurementDynamiteService) throws RemoteException {
    Parcel parcel = f();
    com.google.android.gms.internal.measurement.l0_2.b(parcel, app);
    com.google.android.gms.internal.measurement.l0_2.b(parcel, zzoo);
    com.google.android.gms.internal.measurement.l0_2.c(parcel, appMeasurementDynamiteService);
    n1(29, parcel);
  }

  /**
   * Unlike getAppInstanceId, the reply carries a bare string, which is read directly and may be
   * null.
   */
  @Override
  public final String getAppInstanceIdString(zzr app) throws RemoteException {
    Parcel parcel = f();
    com.google.android.gms.internal.measurement.l0_2.b(parcel, app);
    Parcel reply = d(11, parcel);
    String readString = reply.readString();
    reply.recycle();
    return readString;
  }
}
