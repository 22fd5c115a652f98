/*
 * Holds one chunk's hash, document id, character span, joined plain text and term count, and
 * serializes them as Externalizable in a fixed field order.
 */
package de.ixmelor.chunking;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class Chunk implements Externalizable {
	public String hashCode;
	public int documentId;
	public int refStart, refEnd;
	public String plain;
	public int termCount;

	/**
	 * Externalizable deserialization needs this public no-argument constructor before readExternal
	 * fills the fields.
	 */
	public Chunk() {}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeUTF(hashCode);
		out.writeInt(documentId);
		out.writeInt(refStart);
		out.writeInt(refEnd);
		out.writeUTF(plain);
		out.writeInt(termCount);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException,
	ClassNotFoundException {
		// Fields are read in exactly the order writeExternal writes them, so changing either
		// method alone breaks stored data.
		hashCode = in.readUTF();
		documentId = in.readInt();
		refStart = in.readInt();
		refEnd = in.readInt();
		plain = in.readUTF();
		termCount = in.readInt();
	}
}
