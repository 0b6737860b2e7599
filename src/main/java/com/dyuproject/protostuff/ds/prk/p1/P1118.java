/*
 * Holds three integer fields, p0 to p2, and a nested P8 object l at tag 4, with a static schema
 * that decodes, encodes and checks it and a pipe schema that copies its fields between an Input
 * and an Output. mergeFrom fills an instance until tag 0, writeTo writes all four fields in tag
 * order and rejects any null one, and transferField streams single fields for PIPE_SCHEMA.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P8;

import java.io.IOException;

public final class P1118 implements Message<P1118>
{
  /**
   * These are the wire tags; here l uses tag 4, so it cannot be swapped for another message's
   * layout without changing encoded data.
   */
  public static final int FN_P0 = 1;

  public static final int FN_P1 = 2;

  public static final int FN_P2 = 3;

  public static final int FN_L = 4;

  static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
  static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
  static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
  static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
  static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
  static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
  static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

  /**
   * All fields start null, and writeTo throws for any that is still null.
   */
  public Integer p0;
  public Integer p1;
  public Integer p2;
  public P8 l;

  public P1118()
  {
    
  }

  public P1118(
      Integer p0,
      Integer p1,
      Integer p2,
      P8 l
  )
  {
    this.p0 = p0;
    this.p1 = p1;
    this.p2 = p2;
    this.l = l;
  }

  public Schema<P1118> cachedSchema()
  {
    return SCHEMA;
  }

  static final Schema<P1118> SCHEMA = new Schema<P1118>()
  {
    // schema methods

    public P1118 newMessage()
    {
      return new P1118();
    }

    public Class<P1118> typeClass()
    {
      return P1118.class;
    }

    public String messageName()
    {
      return P1118.class.getSimpleName();
    }

    public String messageFullName()
    {
      return P1118.class.getName();
    }

    public boolean isInitialized(P1118 message)
    {
      // verifyRange runs only when verifyNotNull returns true, so a null field is reported as
      // missing and is never range-checked.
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
      // Only l's presence is checked here; this method does not look at l's contents.
      RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE,message.l);

      // The result is true whenever the checks above return normally; their boolean results do not
      // alter it.
      return true;
    }

    public void mergeFrom(Input input, P1118 message) throws IOException
    {
      // Ends when readFieldNumber yields 0; a scalar tag repeated in the input overwrites the
      // earlier value.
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
          case FN_L:
            // The current l is handed to mergeObject with P8's schema, so a repeated field 4
            // merges into one nested object.
            message.l = input.mergeObject(message.l, P8.getSchema());
            break;
          
          default:
            input.handleUnknownField(number, this);
        }   
      }
    }


    // Writes fields in tag order, checking each just before it is written, so the fields before a
    // null one are already in output when the exception is thrown.
    public void writeTo(Output output, P1118 message) throws IOException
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

      if(message.l == null)
        throw new UninitializedMessageException("l", message);
      output.writeObject(FN_L, message.l, P8.getSchema(), false);

    }

    public String getFieldName(int number)
    {
      switch(number)
      {
        case FN_P0: return "p0";
        case FN_P1: return "p1";
        case FN_P2: return "p2";
        case FN_L: return "l";
        default: return null;
      }
    }

    // Returns 0 for an unknown name, which is also the end marker in mergeFrom.
    public int getFieldNumber(String name)
    {
      final Integer number = fieldMap.get(name);
      return number == null ? 0 : number.intValue();
    }

    // Built once by the instance initializer below; it must list the same pairs as getFieldName.
    final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
    {
      fieldMap.put("p0", FN_P0);
      fieldMap.put("p1", FN_P1);
      fieldMap.put("p2", FN_P2);
      fieldMap.put("l", FN_L);
    }

  };

  public static Schema<P1118> getSchema() {return SCHEMA;}
  
  /**
   * Copies one field by its tag without building a P1118; l is streamed through the pipe with P8's
   * pipe schema instead of being decoded.
   */
  public static void transferField(int number, Pipe pipe, Input input, Output output,
      Schema<P1118> wrappedSchema) throws IOException {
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
      case FN_L:
        output.writeObject(number, pipe, P8.getPipeSchema(), false);
        break;
      default:
        input.handleUnknownField(number, wrappedSchema);
    }
  }
  
  /**
   * Follows SCHEMA because static fields initialise in textual order, and this constructor needs
   * SCHEMA already set.
   */
  static final Pipe.Schema<P1118> PIPE_SCHEMA = new Pipe.Schema<P1118>(SCHEMA)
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
  
  public static Pipe.Schema<P1118> getPipeSchema() {return PIPE_SCHEMA;}
}
