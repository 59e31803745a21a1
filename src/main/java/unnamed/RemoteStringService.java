/*
 * Defines a Binder interface with three string calls, numbered 1 to 3, that work across processes.
 * The stub side receives transactions in onTransact and dispatches them to the implementing
 * subclass. The proxy side writes each call into a Parcel and sends it to the remote binder.
 * asInterface picks the side: a local implementation when the binder belongs to this process, a
 * proxy otherwise. The interface token is decoded on each use, and the proxy's token must be
 * written before its arguments to match the stub's enforceInterface and then readString order.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteStringService extends IInterface {
    String decryptPrimary(String msg) throws RemoteException;

    String getValue() throws RemoteException;

    String decryptSecondary(String msg) throws RemoteException;

    abstract class RemoteStringStub extends Binder implements RemoteStringService {
        /**
         * Decoded once, when the class is initialized.
         */
        private static final String DESCRIPTOR = decryptString("", 78);

        public static RemoteStringService getDefaultImpl() {
            return RemoteStringProxy.sDefaultImpl;
        }

        public static RemoteStringService asInterface(IBinder obj) {
            // A null binder gives null, not a proxy.
            if (obj == null) {
                return null;
            }
            // A match here means the implementation is in the same process, so it is called
            // directly without marshalling.
            IInterface iin = obj.queryLocalInterface(decryptString("", 28));
            if (iin != null && (iin instanceof RemoteStringService)) {
                return (RemoteStringService) iin;
            }
            return new RemoteStringProxy(obj);
        }

        // Decodes an obfuscated string: character pairs become bytes via an alphabet index, then a chained XOR is undone
        private static String decryptString(String encoded, int key) {
            try {
                // Two input characters make one byte: the first gives the high four bits and the
                // second the low four, so an input of length 2n gives n bytes and an odd trailing
                // character is ignored.
                int length = encoded.length() / 2;
                char[] input_chars = encoded.toCharArray();
                byte[] output_data = new byte[length];
                for (int i = 0; i < length; i++) {
                    output_data[i] = (byte) (("".indexOf(input_chars[i * 2]) << 4) | "".indexOf(input_chars[(i * 2) + 1]));
                }
                // The later bytes use key ^ 72; key 78 gives 6, so each byte becomes itself XOR
                // the previous decoded byte XOR 6.
                byte xor_temp = (byte) (key ^ 72);
                // The first byte has its own fixed mask and starts the chain; an empty input makes
                // this index throw, and the catch handles that.
                output_data[0] = (byte) (output_data[0] ^ 114);
                byte helper_xor_temp = output_data[0];
                for (int i2 = 1; i2 < length; i2++) {
                    output_data[i2] = (byte) ((helper_xor_temp ^ output_data[i2]) ^ xor_temp);
                    helper_xor_temp = output_data[i2];
                }
                return new String(output_data, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String _result;
            String _result2;
            String _result3;
            // Decoded on each transaction with key 66 rather than read from DESCRIPTOR.
            String descriptor = decryptString("", 66);
            switch (code) {
                case 1:
                    data.enforceInterface(descriptor);
                    _result3 = getValue();
                    reply.writeNoException();
                    reply.writeString(_result3);
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    _result2 = decryptSecondary(data.readString());
                    reply.writeNoException();
                    reply.writeString(_result2);
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    _result = decryptPrimary(data.readString());
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side used when the binder lives in another process; each method sends the code
         * that the stub's onTransact expects: 1 for getValue, 2 for decryptSecondary, 3 for
         * decryptPrimary.
         */
        private static class RemoteStringProxy implements RemoteStringService {
            /**
             * Fallback implementation, consulted only when the remote transact returns false; if
             * it is null, no fallback is used.
             */
            public static RemoteStringService sDefaultImpl;
            private IBinder remote;

            RemoteStringProxy(IBinder remote) {
                this.remote = remote;
            }

            // Decodes an obfuscated string: character pairs become bytes via an alphabet index, then a chained XOR is undone
            private static String decryptString(String encoded, int key) {
                try {
                    int length = encoded.length() / 2;
                    char[] input_chars = encoded.toCharArray();
                    byte[] output_data = new byte[length];
                    for (int i = 0; i < length; i++) {
                        output_data[i] = (byte) (("".indexOf(input_chars[i * 2]) << 4) | "".indexOf(input_chars[(i * 2) + 1]));
                    }
                    // Same decoding as the stub's version, but with key ^ 103 for the chain and 11
                    // as the first byte's mask.
                    byte xor_temp = (byte) (key ^ 103);
                    output_data[0] = (byte) (output_data[0] ^ 11);
                    byte helper_xor_temp = output_data[0];
                    for (int i2 = 1; i2 < length; i2++) {
                        output_data[i2] = (byte) ((helper_xor_temp ^ output_data[i2]) ^ xor_temp);
                        helper_xor_temp = output_data[i2];
                    }
                    return new String(output_data, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getValue() throws RemoteException {
                String _result;
                // Both parcels come from the pool and are recycled in finally, even if transact or
                // readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decryptString("", 67));
                    // A false return from transact means the call was not handled. Only then, and
                    // only if a default implementation is set, is the call run locally instead.
                    // readException rethrows any exception the remote side wrote.
                    if (this.remote.transact(1, _data, _reply, 0) || RemoteStringStub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readString();
                    } else {
                        _result = RemoteStringStub.getDefaultImpl().getValue();
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String decryptSecondary(String msg) throws RemoteException {
                String _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decryptString("", 115));
                    // The argument follows the token, the same order in which the stub reads it.
                    _data.writeString(msg);
                    if (this.remote.transact(2, _data, _reply, 0) || RemoteStringStub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readString();
                    } else {
                        _result = RemoteStringStub.getDefaultImpl().decryptSecondary(msg);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String decryptPrimary(String msg) throws RemoteException {
                String _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decryptString("", 81));
                    _data.writeString(msg);
                    // Code 3 pairs with the stub's decryptPrimary case.
                    if (this.remote.transact(3, _data, _reply, 0) || RemoteStringStub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readString();
                    } else {
                        _result = RemoteStringStub.getDefaultImpl().decryptPrimary(msg);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
