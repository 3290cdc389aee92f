/*
 * Plain data holder pairing the autorizado boolean with a detail string; each has a getter and a
 * setter.
 */
package br.com.torsarix.android.stormplayer.model;

public class AuthStreamingModel {

	private boolean autorizado;
	
	private String detail;

	public boolean isAutorizado() {
		return autorizado;
	}

	public void setAutorizado(boolean autorizado) {
		this.autorizado = autorizado;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
	
	
	
}
