/*
 * Defines the cross-process interface of the log service in the form of AIDL-generated code. Stub
 * runs in the service and turns each incoming transaction into a call on itself, while Proxy runs
 * in the client and packs each call into a Parcel. Both sides must agree on every transaction code
 * and on the order and types of the values written, so changing a method's arguments means editing
 * Stub.onTransact and Proxy together. asInterface returns the object itself when caller and
 * service share a process, and a Proxy otherwise.
 */
package com.velbeno.gifshow.log.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method declares RemoteException because a call through Proxy can fail in transport.
 */
public interface LogBinder extends IInterface {
  public static abstract class Stub extends Binder implements LogBinder {

    /**
     * Proxy writes this as the interface token, Stub checks it with enforceInterface, and it is
     * the reply to INTERFACE_TRANSACTION; both ends must use the same string.
     */
    public static final String DESCRIPTOR = "com.velbeno.gifshow.log.service.LogBinder";
    /**
     * Codes run consecutively from FIRST_CALL_TRANSACTION; for example, isLastPage is
     * FIRST_CALL_TRANSACTION + 4. Reordering or inserting entries changes what a code means to
     * clients built with other numbers.
     */
    public static final int TRANSACTION_log = IBinder.FIRST_CALL_TRANSACTION;
    public static final int TRANSACTION_beforePageCreate = IBinder.FIRST_CALL_TRANSACTION + 1;
    public static final int TRANSACTION_onPageCreate = IBinder.FIRST_CALL_TRANSACTION + 2;
    public static final int TRANSACTION_onPageDestroy = IBinder.FIRST_CALL_TRANSACTION + 3;
    public static final int TRANSACTION_isLastPage = IBinder.FIRST_CALL_TRANSACTION + 4;
    public static final int TRANSACTION_uploadLatestLogs = IBinder.FIRST_CALL_TRANSACTION + 5;
    public static final int TRANSACTION_updateLogControlConfig = IBinder.FIRST_CALL_TRANSACTION + 6;
    public static final int TRANSACTION_getVaderStat = IBinder.FIRST_CALL_TRANSACTION + 7;
    public static final int TRANSACTION_recreateChannelIfDegraded = IBinder.FIRST_CALL_TRANSACTION + 8;

    public Stub() {
      // Registers this object under DESCRIPTOR so that queryLocalInterface finds it for callers in
      // the same process.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * A null binder gives null. A local match is returned directly, so its calls skip parceling;
     * any other binder is wrapped in a Proxy.
     */
    public static LogBinder asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof LogBinder))) {
        return ((LogBinder) iin);
      }
      return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      // Each case checks the token, reads arguments in the order Proxy wrote them, calls the
      // method, writes the no-exception marker and then any result, and returns true. Unknown
      // codes fall through to Binder.onTransact.
      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_log: {
          data.enforceInterface(DESCRIPTOR);
          // Booleans travel as an int, and any non-zero value means true.
          boolean _arg0 = (0 != data.readInt());
          // createByteArray returns null when the client wrote a null array, and LogOperatorImpl
          // drops null logs.
          byte[] _arg1 = data.createByteArray();
          this.log(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_beforePageCreate:
          data.enforceInterface(DESCRIPTOR);
          this.beforePageCreate();
          reply.writeNoException();
          return true;
        case TRANSACTION_onPageCreate: {
          data.enforceInterface(DESCRIPTOR);
          java.lang.String _arg0 = data.readString();
          this.onPageCreate(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onPageDestroy: {
          data.enforceInterface(DESCRIPTOR);
          java.lang.String _arg0 = data.readString();
          this.onPageDestroy(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_isLastPage:
          data.enforceInterface(DESCRIPTOR);
          boolean _result = this.isLastPage();
          reply.writeNoException();
          // The result is written after writeNoException because Proxy reads the exception status
          // before the value.
          reply.writeInt(((_result) ? (1) : (0)));
          return true;
        case TRANSACTION_uploadLatestLogs: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          _arg0 = data.readInt();
          this.uploadLatestLogs(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_updateLogControlConfig:
          data.enforceInterface(DESCRIPTOR);
          String config = data.readString();
          this.updateLogControlConfig(config);
          reply.writeNoException();
          return true;
        case TRANSACTION_getVaderStat:
          data.enforceInterface(DESCRIPTOR);
          String stat = this.getVaderStat();
          reply.writeNoException();
          reply.writeString(stat);
          return true;
        case TRANSACTION_recreateChannelIfDegraded:
          data.enforceInterface(DESCRIPTOR);
          int deadChannelType = data.readInt();
          this.recreateChannelIfDegraded(deadChannelType);
          reply.writeNoException();
          return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    /**
     * Client-side side of the interface. Each call obtains two Parcels, writes the token and then
     * the arguments, and sends a blocking transaction with flags 0. It then rethrows any remote
     * exception, reads any result, and recycles both Parcels in finally.
     */
    private static class Proxy implements LogBinder {
      public IBinder mRemote;

      public Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      /**
       * Not part of LogBinder; it returns the same token that the calls write.
       */
      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public void log(boolean realTime, byte[] data) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Written in the order Stub reads them: the flag first, then the bytes.
          _data.writeInt(((realTime) ? (1) : (0)));
          _data.writeByteArray(data);
          mRemote.transact(Stub.TRANSACTION_log, _data, _reply, 0);
          // readException rethrows, in this thread, any exception that the Stub recorded in the
          // reply.
          _reply.readException();
        } finally {
          // Recycled in finally, so both Parcels return to the pool even when transact throws.
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void beforePageCreate() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_beforePageCreate, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onPageCreate(String identifier) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(identifier);
          mRemote.transact(Stub.TRANSACTION_onPageCreate, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onPageDestroy(String identifier) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(identifier);
          mRemote.transact(Stub.TRANSACTION_onPageDestroy, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public boolean isLastPage() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_isLastPage, _data, _reply, 0);
          _reply.readException();
          // Read only after readException, matching the order in which Stub writes the status and
          // the value.
          _result = (0 != _reply.readInt());
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public void uploadLatestLogs(int uploadType) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(uploadType);
          mRemote.transact(Stub.TRANSACTION_uploadLatestLogs, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void updateLogControlConfig(String configJSON) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(configJSON);
          mRemote.transact(Stub.TRANSACTION_updateLogControlConfig, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public String getVaderStat() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String stat;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getVaderStat, _data, _reply, 0);
          _reply.readException();
          // Read after the exception status, in the order the Stub wrote them.
          stat = _reply.readString();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return stat;
      }

      @Override
      public void recreateChannelIfDegraded(int deadChannelType) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(deadChannelType);
          mRemote.transact(Stub.TRANSACTION_recreateChannelIfDegraded, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
  }

  /**
   * Mirrors LogOperator's log, page and control calls so that they can cross processes.
   */
  void log(boolean realTime, byte[] data) throws RemoteException;

  void beforePageCreate() throws RemoteException;

  void onPageCreate(String identifier) throws RemoteException;

  void onPageDestroy(String identifier) throws RemoteException;

  boolean isLastPage() throws RemoteException;

  void uploadLatestLogs(int uploadType) throws RemoteException;

  void updateLogControlConfig(String configJSON) throws RemoteException;

  String getVaderStat() throws RemoteException;

  void recreateChannelIfDegraded(int deadChannelType) throws RemoteException;
}
