/*
 * Holds a byte array p0, a Long p1 and a value l of type P8, and supplies a protostuff Schema and
 * a Pipe.Schema for it. mergeFrom reads tagged fields until tag 0, and writeTo writes them in tag
 * order, refusing nulls. PIPE_SCHEMA copies the fields from an Input to an Output without creating
 * a PKD8, and hands l to P8's pipe schema. Both schemas are static and shared by every instance.
 */
package com.dyuproject.protostuff.ds.prk.pk;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P8;

import java.io.IOException;
import java.util.HashMap;

public final class PKD8 implements Message<PKD8>
{
	/**
	 * These tag numbers are fixed on the wire. Every switch and the fieldMap below depend on them
	 * staying as they are.
	 */
	public static final int FN_P0 = 1;
	public static final int FN_P1 = 2;
	public static final int FN_L = 3;

	static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
	static final String P0_KEY_ERR_MESSAGE = "P0 is invalid.";
	static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
	static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

	public byte[] p0;
	public Long p1;
	public P8 l;

	public PKD8() {

	}

	public PKD8(byte[] p0, Long p1, P8 l) {
		this.p0 = p0;
		this.p1 = p1;
		this.l = l;
	}

	public Schema<PKD8> cachedSchema() {
		return SCHEMA;
	}

	static final Schema<PKD8> SCHEMA = new Schema<PKD8>() {
		final HashMap<String, Integer> fieldMap = new HashMap<String, Integer>();

		{
			fieldMap.put("p0", FN_P0);
			fieldMap.put("p1", FN_P1);
			fieldMap.put("l", FN_L);
		}

		public PKD8 newMessage() {
			return new PKD8();
		}

		@Override
		public Class<PKD8> typeClass() {
			return PKD8.class;
		}

		@Override
		public String messageName() {
			return PKD8.class.getSimpleName();
		}

		@Override
		public String messageFullName() {
			return PKD8.class.getName();
		}

		@Override
		public boolean isInitialized(PKD8 message) {
			// verifyKey runs only when verifyNotNull reports p0 non-null. p1 and l get only the
			// null check, and the method returns true whenever it returns normally.
			if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE,
					message.p0)) {
				RpcValidation.verifyKey(P0_KEY_ERR_MESSAGE, message.p0);
			}
			RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE,
					message.p1);
			RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE,
					message.l);
			return true;
		}

		public void mergeFrom(Input input, PKD8 message) throws IOException {
			// Loops until tag 0. A repeated tag 1 or 2 replaces the earlier value, while a
			// repeated tag 3 is merged as described below.
			for (int number = input.readFieldNumber(this);; number = input
					.readFieldNumber(this)) {
				switch (number) {
				case 0:
					return;
				case FN_P0:
					message.p0 = input.readByteArray();
					break;
				case FN_P1:
					message.p1 = input.readFixed64();
					break;
				case FN_L:
					// The current l is passed to mergeObject, so a second tag 3 continues filling
					// the existing P8.
					message.l = input.mergeObject(message.l, P8
							.getSchema());
					break;
				default:
					// Tags outside 1 to 3 go to the Input with this schema and are not stored.
					input.handleUnknownField(number, this);
				}
			}
		}

		// Each field is checked just before it is written. A null l therefore throws after p0 and
		// p1 are already in the output.
		public void writeTo(Output output, PKD8 message) throws IOException {
			if (message.p0 == null)
				throw new UninitializedMessageException("p0", message);
			output.writeByteArray(FN_P0, message.p0, false);

			if (message.p1 == null)
				throw new UninitializedMessageException("p1", message);
			// p1 is unboxed and written as fixed 64-bit, the same encoding that readFixed64
			// expects.
			output.writeFixed64(FN_P1, message.p1, false);

			if (message.l == null)
				throw new UninitializedMessageException("l", message);
			output.writeObject(FN_L, message.l, P8.getSchema(), false);
		}

		public String getFieldName(int number) {
			switch (number) {
			case FN_P0:
				return "p0";
			case FN_P1:
				return "p1";
			case FN_L:
				return "l";
			default:
				return null;
			}
		}

		public int getFieldNumber(String name) {
			final Integer number = fieldMap.get(name);
			return number == null ? 0 : number.intValue();
		}

	};

	/**
	 * This is the single-field form of PIPE_SCHEMA's loop. It has no case for 0, so 0 falls to
	 * handleUnknownField.
	 */
	public static void transferField(int number, Pipe pipe, Input input,
			Output output, Schema<PKD8> wrappedSchema) throws IOException {
		switch (number) {
		case FN_P0:
			input.transferByteRangeTo(output, false, number, false);
			break;
		case FN_P1:
			output.writeFixed64(number, input.readFixed64(), false);
			break;
		case FN_L:
			output.writeObject(number, pipe, P8.getPipeSchema(), false);
			break;
		default:
			input.handleUnknownField(number, wrappedSchema);
		}
	}

	/**
	 * This depends on PKD8.SCHEMA being declared above, because static fields initialise in
	 * textual order.
	 */
	static final Pipe.Schema<PKD8> PIPE_SCHEMA = new Pipe.Schema<PKD8>(
			PKD8.SCHEMA) {
		protected void transfer(Pipe pipe, Input input, Output output)
				throws IOException {
			for (int number = input.readFieldNumber(this.wrappedSchema);; number = input
					.readFieldNumber(this.wrappedSchema)) {
				switch (number) {
				case 0:
					return;
				case FN_P0:
					// p0 is moved as a byte range and p1 is read and rewritten. l recurses into
					// P8's pipe schema with the same pipe.
					input.transferByteRangeTo(output, false, number, false);
					break;
				case FN_P1:
					output.writeFixed64(number, input.readFixed64(), false);
					break;
				case FN_L:
					output.writeObject(number, pipe, P8.getPipeSchema(), false);
					break;
				default:
					input.handleUnknownField(number, this.wrappedSchema);
				}
			}
		}
	};

	public static Schema<PKD8> getSchema() {
		return SCHEMA;
	}

	public static Pipe.Schema<PKD8> getPipeSchema() {
		return PIPE_SCHEMA;
	}
}
