/*
 * Holds four integer fields, p0 to p3, and a nested PK object l, together with a static schema
 * that decodes, encodes and checks the message and a pipe schema that copies its fields from an
 * Input to an Output. mergeFrom fills an instance tag by tag until the zero end marker. writeTo
 * emits all five fields in tag order and throws at the first null one. isInitialized applies the
 * null and value checks.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PK;

import java.io.IOException;

public final class P1114K implements Message<P1114K>
{
  /**
   * Field numbers are the tags on the wire; renumbering one makes data encoded earlier decode into
   * the wrong field.
   */
  public static final int FN_P0 = 1;

  public static final int FN_P1 = 2;

  public static final int FN_P2 = 3;

  public static final int FN_P3 = 4;

  public static final int FN_L = 5;

  static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
  static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
  static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
  static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
  static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
  static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
  static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
  static final String P3_MIN_ERR_MESSAGE = "P3 is invalid.";
  static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

  /**
   * All fields start null, and writeTo throws for any that is still null, so every one must be set
   * before serialising.
   */
  public Integer p0;
  public Integer p1;
  public Integer p2;
  public Integer p3;
  public PK l;

  public P1114K()
  {
    
  }

  public P1114K(
      Integer p0,
      Integer p1,
      Integer p2,
      Integer p3,
      PK l
  )
  {
    this.p0 = p0;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.l = l;
  }

  public Schema<P1114K> cachedSchema()
  {
    return SCHEMA;
  }

  static final Schema<P1114K> SCHEMA = new Schema<P1114K>()
  {
    // schema methods

    public P1114K newMessage()
    {
      return new P1114K();
    }

    public Class<P1114K> typeClass()
    {
      return P1114K.class;
    }

    public String messageName()
    {
      return P1114K.class.getSimpleName();
    }

    public String messageFullName()
    {
      return P1114K.class.getName();
    }

    public boolean isInitialized(P1114K message)
    {
      // The range check runs only when verifyNotNull returns true, so a null p0 never reaches
      // verifyRange.
      if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE,message.p0))
      {
        RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE,message.p0,0,127);
      }
      if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE,message.p1))
      {
        RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE,message.p1,0,127);
      }
      if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE,message.p2))
      {
        RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE,message.p2,0,127);
      }
      if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE,message.p3))
      {
        // p3 has only a lower bound of 0, while p0 to p2 are checked against bounds of 0 and 127.
        RpcValidation.verifyMin(P3_MIN_ERR_MESSAGE,message.p3.intValue(),0);
      }
      RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE,message.l);

      return true;
    }

    public void mergeFrom(Input input, P1114K message) throws IOException
    {
      // Reads tags until readFieldNumber yields 0, the end marker; a scalar tag repeated in the
      // input overwrites the earlier value.
      for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
      {
        switch(number)
        {
          case 0:
            return;
          case FN_P0:
            message.p0 = input.readInt32();
            break;
          case FN_P1:
            message.p1 = input.readInt32();
            break;
          case FN_P2:
            message.p2 = input.readInt32();
            break;
          case FN_P3:
            message.p3 = input.readUInt32();
            break;
          case FN_L:
            // The current l is passed to mergeObject with PK's schema, so a repeated field 5
            // merges into the same nested object.
            message.l = input.mergeObject(message.l, PK.getSchema());
            break;
          
          default:
            input.handleUnknownField(number, this);
        }   
      }
    }


    // Checks and writes each field in tag order, so if a later field is null the earlier ones are
    // already in output when UninitializedMessageException is thrown.
    public void writeTo(Output output, P1114K message) throws IOException
    {
      if(message.p0 == null)
        throw new UninitializedMessageException("p0", message);
      output.writeInt32(FN_P0, message.p0, false);

      if(message.p1 == null)
        throw new UninitializedMessageException("p1", message);
      output.writeInt32(FN_P1, message.p1, false);

      if(message.p2 == null)
        throw new UninitializedMessageException("p2", message);
      output.writeInt32(FN_P2, message.p2, false);

      if(message.p3 == null)
        throw new UninitializedMessageException("p3", message);
      output.writeUInt32(FN_P3, message.p3, false);

      if(message.l == null)
        throw new UninitializedMessageException("l", message);
      output.writeObject(FN_L, message.l, PK.getSchema(), false);

    }

    public String getFieldName(int number)
    {
      switch(number)
      {
        case FN_P0: return "p0";
        case FN_P1: return "p1";
        case FN_P2: return "p2";
        case FN_P3: return "p3";
        case FN_L: return "l";
        default: return null;
      }
    }

    // Returns 0 for an unknown name, the same value mergeFrom treats as end of input, so callers
    // must not take 0 as a real field.
    public int getFieldNumber(String name)
    {
      final Integer number = fieldMap.get(name);
      return number == null ? 0 : number.intValue();
    }

    final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
    {
      fieldMap.put("p0", FN_P0);
      fieldMap.put("p1", FN_P1);
      fieldMap.put("p2", FN_P2);
      fieldMap.put("p3", FN_P3);
      fieldMap.put("l", FN_L);
    }

  };

  public static Schema<P1114K> getSchema() {return SCHEMA;}
  
  /**
   * Copies one field from input to output by its tag without building a P1114K: scalars are read
   * and rewritten, and l is streamed through the pipe with PK's pipe schema.
   */
  public static void transferField(int number, Pipe pipe, Input input, Output output,
      Schema<P1114K> wrappedSchema) throws IOException {
    switch(number) {
      case FN_P0:
        output.writeInt32(number, input.readInt32(), false);
        break;
      case FN_P1:
        output.writeInt32(number, input.readInt32(), false);
        break;
      case FN_P2:
        output.writeInt32(number, input.readInt32(), false);
        break;
      case FN_P3:
        output.writeUInt32(number, input.readUInt32(), false);
        break;
      case FN_L:
        output.writeObject(number, pipe, PK.getPipeSchema(), false);
        break;
      default:
        input.handleUnknownField(number, wrappedSchema);
    }
  }
  
  /**
   * Declared after SCHEMA because static fields initialise in textual order; placed above it, this
   * would wrap a null SCHEMA.
   */
  static final Pipe.Schema<P1114K> PIPE_SCHEMA = new Pipe.Schema<P1114K>(SCHEMA)
  {
    protected void transfer(Pipe pipe, Input input, Output output) throws IOException
    {
      for(int number = input.readFieldNumber(wrappedSchema); number != 0; 
          number = input.readFieldNumber(wrappedSchema))
      {
        transferField(number, pipe, input, output, wrappedSchema);
      }
    }
  };
  
  public static Pipe.Schema<P1114K> getPipeSchema() {return PIPE_SCHEMA;}
}
