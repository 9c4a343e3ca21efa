/*
 * Serializable holder for an entry session: a DocumentDataEditor plus a date-of-birth long and a
 * document name. The constructor and the setter both pass the editor through Checks.checkParameter
 * before storing it. equals and hashCode use only the editor, so two sessions with different names
 * or dates are equal when their editors are equal. The later getters and setters are aliases that
 * read or write the same three fields.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.Serializable;

public final class EnterDataSession implements Serializable {
   private DocumentDataEditor applyForExtendedEventBean;
   /**
    * Stays 0 until setDateOfBirth or setBirthDate is called.
    */
   private long dateOfBirth;
   /**
    * Null until set; neither setter checks the value.
    */
   private String documentName;

   public EnterDataSession(DocumentDataEditor applyForExtendedEventBean) {
      Checks.checkParameter(applyForExtendedEventBean, NativeBridge.getString(20013));
      this.applyForExtendedEventBean = applyForExtendedEventBean;
   }

   public final DocumentDataEditor getApplyForExtendedEventBean() {
      return this.applyForExtendedEventBean;
   }

   public final long getDateOfBirth() {
      return this.dateOfBirth;
   }

   public final String getDocumentName() {
      return this.documentName;
   }

   public final void setApplyForExtendedEventBean(DocumentDataEditor applyForExtendedEventBean) {
      Checks.checkParameter(applyForExtendedEventBean, NativeBridge.getString(20014));
      this.applyForExtendedEventBean = applyForExtendedEventBean;
   }

   public final void setDocumentName(String documentName) {
      this.documentName = documentName;
   }

   public final void setDateOfBirth(long dateOfBirth) {
      this.dateOfBirth = dateOfBirth;
   }

   public boolean equals(Object other) {
      // Identity returns true at once; otherwise only the editor fields are compared, through
      // Checks.areEqual.
      if (this != other) {
         if (!(other instanceof EnterDataSession)) {
            return false;
         }

         if (!Checks.areEqual(this.applyForExtendedEventBean, ((EnterDataSession)other).applyForExtendedEventBean)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      // Returns the editor's hash, or 0 when the editor is null. This matches equals, which also
      // reads only the editor.
      DocumentDataEditor bean = this.applyForExtendedEventBean;
      int hash;
      if (bean != null) {
         hash = bean.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   public String toString() {
      StringBuilder builder = StringBuilderFactory.newBuilder(NativeBridge.getString(20015));
      builder.append(this.applyForExtendedEventBean);
      builder.append(NativeBridge.getString(20016));
      return builder.toString();
   }

   /** Same as getApplyForExtendedEventBean. */
   public final DocumentDataEditor getDocument() {
      return getApplyForExtendedEventBean();
   }

   /** Same as setApplyForExtendedEventBean. */
   public final void setDocumentData(DocumentDataEditor editor) {
      setApplyForExtendedEventBean(editor);
   }

   /** Same as getDateOfBirth. */
   public final long getBirthDate() {
      return this.dateOfBirth;
   }

   /** Same as setDateOfBirth. */
   public final void setBirthDate(long birthDate) {
      this.dateOfBirth = birthDate;
   }

   /** Same as getDocumentName. */
   public final String getDocumentLabel() {
      return this.documentName;
   }
}
