/*
 * Holds a byte array p0 and a value l of type PD, with a protostuff Schema that reads and writes
 * them as tagged fields and a Pipe.Schema that copies them between streams without building an
 * object. mergeFrom fills fields tag by tag until tag 0. writeTo refuses null fields, and
 * isInitialized runs RpcValidation checks on both fields.
 */
package com.dyuproject.protostuff.ds.prk.pk;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PD;

import java.io.IOException;
import java.util.HashMap;

public final class PKD implements Message<PKD>
{
	/**
	 * Unlike the three-field classes beside it, l takes tag 2 here, so data from those classes
	 * does not decode as PKD.
	 */
	public static final int FN_P0 = 1;
	public static final int FN_L = 2;

	static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
	static final String P0_KEY_ERR_MESSAGE = "P0 is invalid.";
	static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

	public byte[] p0;
	public PD l;

	public PKD() {

	}

	public PKD(byte[] p0, PD l) {
		this.p0 = p0;
		this.l = l;
	}

	public Schema<PKD> cachedSchema() {
		return SCHEMA;
	}

	static final Schema<PKD> SCHEMA = new Schema<PKD>() {
		final HashMap<String, Integer> fieldMap = new HashMap<String, Integer>();

		{
			fieldMap.put("p0", FN_P0);
			fieldMap.put("l", FN_L);
		}

		public PKD newMessage() {
			return new PKD();
		}

		@Override
		public Class<PKD> typeClass() {
			return PKD.class;
		}

		@Override
		public String messageName() {
			return PKD.class.getSimpleName();
		}

		@Override
		public String messageFullName() {
			return PKD.class.getName();
		}

		@Override
		public boolean isInitialized(PKD message) {
			// verifyKey runs only when verifyNotNull reports p0 as non-null. l gets only the null
			// check, and the method returns true whenever it returns normally.
			if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE,
					message.p0)) {
				RpcValidation.verifyKey(P0_KEY_ERR_MESSAGE, message.p0);
			}
			RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE,
					message.l);
			return true;
		}

		public void mergeFrom(Input input, PKD message) throws IOException {
			// The loop stops when readFieldNumber gives 0. For example, tags 1, 2, 0 set p0, then
			// l, then return.
			for (int number = input.readFieldNumber(this);; number = input
					.readFieldNumber(this)) {
				switch (number) {
				case 0:
					return;
				case FN_P0:
					message.p0 = input.readByteArray();
					break;
				case FN_L:
					// The existing l is passed to mergeObject, so a repeated tag 2 builds on the
					// earlier PD instead of replacing it.
					message.l = input.mergeObject(message.l, PD
							.getSchema());
					break;
				default:
					// Any tag other than 1 or 2 is handed to the Input together with this schema
					// rather than stored.
					input.handleUnknownField(number, this);
				}
			}
		}

		public void writeTo(Output output, PKD message) throws IOException {
			// p0 is checked and written before l is checked, so a null l throws only after p0 has
			// already been written.
			if (message.p0 == null)
				throw new UninitializedMessageException("p0", message);
			output.writeByteArray(FN_P0, message.p0, false);

			if (message.l == null)
				throw new UninitializedMessageException("l", message);
			output.writeObject(FN_L, message.l, PD.getSchema(), false);
		}

		public String getFieldName(int number) {
			switch (number) {
			case FN_P0:
				return "p0";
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
	 * This applies the same per-field copy as PIPE_SCHEMA's loop to a single field. A 0 passed
	 * here falls to handleUnknownField.
	 */
	public static void transferField(int number, Pipe pipe, Input input,
			Output output, Schema<PKD> wrappedSchema) throws IOException {
		switch (number) {
		case FN_P0:
			input.transferByteRangeTo(output, false, number, false);
			break;
		case FN_L:
			output.writeObject(number, pipe, PD.getPipeSchema(), false);
			break;
		default:
			input.handleUnknownField(number, wrappedSchema);
		}
	}

	/**
	 * PKD.SCHEMA is non-null here only because its declaration comes first in static
	 * initialisation order.
	 */
	static final Pipe.Schema<PKD> PIPE_SCHEMA = new Pipe.Schema<PKD>(
			PKD.SCHEMA) {
		protected void transfer(Pipe pipe, Input input, Output output)
				throws IOException {
			for (int number = input.readFieldNumber(this.wrappedSchema);; number = input
					.readFieldNumber(this.wrappedSchema)) {
				switch (number) {
				case 0:
					return;
				case FN_P0:
					input.transferByteRangeTo(output, false, number, false);
					break;
				case FN_L:
					output.writeObject(number, pipe, PD.getPipeSchema(), false);
					break;
				default:
					input.handleUnknownField(number, this.wrappedSchema);
				}
			}
		}
	};

	public static Schema<PKD> getSchema() {
		return SCHEMA;
	}

	public static Pipe.Schema<PKD> getPipeSchema() {
		return PIPE_SCHEMA;
	}
}
